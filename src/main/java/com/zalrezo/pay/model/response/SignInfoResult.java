/*
 * Pairs one SignStrategy with a list of UserSignInfo entries; UserSignInfo is a different type
 * from the SignUserInfo class in this package. Both fields read null until set.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class SignInfoResult {

    private SignStrategy SignStrategy;
    private List<UserSignInfo> UserSignInfo;

    public SignStrategy getSignStrategy() {
        return SignStrategy;
    }

    public void setSignStrategy(SignStrategy SignStrategy) {
        this.SignStrategy = SignStrategy;
    }

    public List<UserSignInfo> getUserSignInfo() {
        return UserSignInfo;
    }

    public void setUserSignInfo(List<UserSignInfo> UserSignInfo) {
        this.UserSignInfo = UserSignInfo;
    }

}
