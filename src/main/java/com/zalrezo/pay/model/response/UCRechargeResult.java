/*
 * Holds the payment data returned for a recharge request: two payment-address strings, a url, this
 * order's charge ID and a transaction ID, each with a plain getter and setter. Nothing is
 * validated or derived, and every field stays null until its setter is called.
 */
package com.zalrezo.pay.model.response;

public class UCRechargeResult {
	/**
	 * 支付宝支付地址
	 */
	private String PayData;
	
	public String getWechatData() {
		return WechatData;
	}

	/**
	 * 微信支付地址
	 */
	private String WechatData;
	private String url;
	/* 本次充值订单号 */
	private String OrderChargeID;
	/* 微信交易号 */
	private String WeiXinOrderID;
	
	public String getPayData() {
  		return PayData;
  	}

	public void setPayData(String payData) {
		PayData = payData;
	}

	public void setWechatData(String wechatData) {
		WechatData = wechatData;
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public String getOrderChargeID() {
		return OrderChargeID;
	}

	public void setOrderChargeID(String orderChargeID) {
		OrderChargeID = orderChargeID;
	}

	public String getWeiXinOrderID() {
		return WeiXinOrderID;
	}

	public void setWeiXinOrderID(String weiXinOrderID) {
		WeiXinOrderID = weiXinOrderID;
	}
   
	/**
	 * Prints all five fields; a null field appears as the text null instead of causing an error.
	 */
	@Override
	public String toString() {
		return "UCRechargeResult{" +
				"url='" + url + '\'' +
				", OrderChargeID='" + OrderChargeID + '\'' +
				", WeiXinOrderID='" + WeiXinOrderID + '\'' +
				", PayData='" + PayData + '\'' +
				", WechatData='" + WechatData + '\'' +
				'}';
	}
}
