package com.zalrezo.pay.model.response;

/**
 * One user message; the SDK reads none of its values.
 */
public class UserMsgResult {
}
