/*
 * Generic envelope holding a message type, a long Unix timestamp, a payload of type T and a Sign
 * string.
 */
package com.zalrezo.pay.model.response;

public class SocketResultWrapper<T> {

    /**
     * Calls the payload's own toString and wraps it in quotes even when T is not a String; a null
     * payload prints as MsgData='null'.
     */
    @Override
    public String toString() {
        return "SocketResultWrapper{" +
                "SocketMsgType=" + SocketMsgType +
                ", UnixTimeStamp=" + UnixTimeStamp +
                ", MsgData='" + MsgData + '\'' +
                ", Sign='" + Sign + '\'' +
                '}';
    }

    private int SocketMsgType;
    private long UnixTimeStamp;

    /**
     * T is erased at runtime, so an instance cannot report its payload type, and only the caller's
     * declared type argument guards what getMsgData returns.
     */
    private T MsgData;
    private String Sign;

    public int getSocketMsgType() {
        return SocketMsgType;
    }

    public void setSocketMsgType(int socketMsgType) {
        SocketMsgType = socketMsgType;
    }

    public long getUnixTimeStamp() {
        return UnixTimeStamp;
    }

    public void setUnixTimeStamp(long unixTimeStamp) {
        UnixTimeStamp = unixTimeStamp;
    }

    public T getMsgData() {
        return MsgData;
    }

    public void setMsgData(T msgData) {
        MsgData = msgData;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

}
