package com.zalrezo.pay.util;

import com.zalrezo.pay.model.response.NewLoginResult;

/**
 * The SDK user's state that the screens share.
 */
public class UserUtil {
    private static NewLoginResult loginResult;
    private static SafeFlowInfo safeFlowInfo;

    /**
     * A safe flow that account safety started: the bound phone it checks and its purpose (3 a
     * new phone binding, 5 a password change).
     */
    public static class SafeFlowInfo {
        private final String bindPhoneNum;
        private final int purpose;

        public SafeFlowInfo(String bindPhoneNum, int purpose) {
            this.bindPhoneNum = bindPhoneNum;
            this.purpose = purpose;
        }

        public String getBindPhoneNum() {
            return bindPhoneNum;
        }

        public int getPurpose() {
            return purpose;
        }

        @Override
        public String toString() {
            return "SafeFlowInfo{bindPhoneNum=" + bindPhoneNum + ", purpose=" + purpose + '}';
        }
    }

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

    /**
     * The safe flow under way, or null before account safety starts one.
     */
    public static SafeFlowInfo getSafeFlowInfo() {
        return safeFlowInfo;
    }

    public static void setSafeFlowInfo(SafeFlowInfo info) {
        safeFlowInfo = info;
    }

    /**
     * The phone number with all but its first 3 and last 4 digits as '*' ("138****8000"); a
     * number of 7 digits or fewer as it is, null as "".
     */
    public static String hidePhone(String phone) {
        if (phone == null) return "";
        if (phone.length() <= 7) return phone;
        StringBuilder hidden = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) hidden.append('*');
        return hidden.append(phone.substring(phone.length() - 4)).toString();
    }
}
