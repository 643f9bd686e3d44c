/*
 * Carries a bubble's text, a click action code and a target url, each with a plain getter and
 * setter, plus a toString that prints all three.
 */
package com.zalrezo.pay.model.response;

public class UCUserBubbleResult {
	/**
	 * 气泡中显示的内容填充
	 */
	private String BubbleContent;
	/**
	 * 点击事件处理：0 默认不跳转，1 跳转第三方地址，2 跳转上传控制器
	 */
	private Integer BtnEnvent;
	/**
	 * BtnEvent为1时填充值（第三方网址）	示例值：转到 http://www.baidu.com
	 */
	private String Url;
	
	public String getBubbleContent() {
		return BubbleContent;
	}
	public void setBubbleContent(String bubbleContent) {
		BubbleContent = bubbleContent;
	}
	/**
	 * Returns the boxed code unchanged, so it can be null. The documented values are 0, 1 and 2,
	 * and Url only matters for 1.
	 */
	public Integer getBtnEnvent() {
		return BtnEnvent;
	}
	public void setBtnEnvent(Integer btnEnvent) {
		BtnEnvent = btnEnvent;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	@Override
	public String toString() {
		return "UCUserBubbleResult{" +
				"BubbleContent='" + BubbleContent + '\'' +
				", BtnEnvent=" + BtnEnvent +
				", Url='" + Url + '\'' +
				'}';
	}
}
