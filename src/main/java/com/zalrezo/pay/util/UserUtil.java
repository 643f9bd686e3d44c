package com.zalrezo.pay.util;

import com.zalrezo.pay.model.response.NewLoginResult;

/**
 * The SDK user's state that the screens share.
 */
public class UserUtil {
    private static NewLoginResult loginResult;

    /**
     * The signed-in SDK user, or null when nobody is signed in.
     */
    public static NewLoginResult getLoginResult() {
        return loginResult;
    }

    /**
     * Set by the SDK's sign-in with the user it signed in, and with null on sign-out.
     */
    public static void setLoginResult(NewLoginResult result) {
        loginResult = result;
    }
}
