/*
 * Holds an image path, a url and the text in Content, each with a plain getter and setter.
 */
package com.zalrezo.pay.model.response;

public class VipUserGrowthResult {
	private String ImgPath;
	private String Url;
	//上传VIP说明
	private String Content;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	/**
	 * The string built here names only ImgPath and Content.
	 */
	@Override
	public String toString() {
		return "VipUserGrowthResult{" +
				"ImgPath='" + ImgPath + '\'' +
				", Content='" + Content + '\'' +
				'}';
	}

	public String getImgPath() {
		return ImgPath;
	}

	public void setImgPath(String imgPath) {
		ImgPath = imgPath;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
