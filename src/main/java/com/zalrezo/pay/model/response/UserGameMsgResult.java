package com.zalrezo.pay.model.response;

/**
 * One game message; the SDK reads none of its values.
 */
public class UserGameMsgResult {
}
