/*
 * Bundles a sign-in status code with a strategy object, a user object and a list of per-day
 * sign-in entries, each reached through a plain getter and setter.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class UCResetnameResult {
    /**
     * Boxed Integer, so an unset status stays null instead of defaulting to 0, and unboxing it
     * into an int would then throw.
     */
    private Integer SignStatus;
    private SignStrategy SignStrategy;
    private SignUserInfo UserInfo;
    private List<UserSignInfo> UserSignInfo;

    public List<UserSignInfo> getUserSignInfo() {
        return UserSignInfo;
    }

    public void setUserSignInfo(List<UserSignInfo> userSignInfo) {
        UserSignInfo = userSignInfo;
    }

    public SignUserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(SignUserInfo userInfo) {
        UserInfo = userInfo;
    }

    public SignStrategy getSignStrategy() {
        return SignStrategy;
    }

    public void setSignStrategy(SignStrategy signStrategy) {
        SignStrategy = signStrategy;
    }

    public Integer getSignStatus() {
        return SignStatus;
    }

    public void setSignStatus(Integer signStatus) {
        SignStatus = signStatus;
    }
}
