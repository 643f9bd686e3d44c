/*
 * Generic envelope that carries a response payload of type T along with a success flag, an error
 * code and message, and a callback url.
 */
package com.zalrezo.pay.model.response;

public class UCResultWrapper<T> {
    private T Data;
    /**
     * Boxed Boolean, so a null here means neither success nor failure, and testing it directly in
     * an if throws NullPointerException on unboxing.
     */
    private Boolean Success;
    private Integer ErrorCode;
    private String ErrorMessage;
    private String CallBackUrl;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getCallBackUrl() { return CallBackUrl; }

    public void setCallBackUrl(String callBackUrl) { CallBackUrl = callBackUrl; }

}
