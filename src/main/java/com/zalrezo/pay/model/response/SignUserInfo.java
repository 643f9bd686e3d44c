/*
 * Holds a reward type, a reward amount and the current CurrentIntegral and CurrentKPCoin figures,
 * all as boxed Integer, so each may be null and unboxing an unset one throws NullPointerException.
 */
package com.zalrezo.pay.model.response;

public class SignUserInfo {

    private Integer SignRewardType;
    private Integer SignReward;
    private Integer CurrentIntegral;
    private Integer CurrentKPCoin;

    public Integer getSignRewardType() {
        return SignRewardType;
    }

    /**
     * The setters assign without this because each lower-case parameter differs from its
     * capitalised field.
     */
    public void setSignRewardType(Integer signRewardType) {
        SignRewardType = signRewardType;
    }

    public Integer getSignReward() {
        return SignReward;
    }

    public void setSignReward(Integer signReward) {
        SignReward = signReward;
    }

    public Integer getCurrentIntegral() {
        return CurrentIntegral;
    }

    public void setCurrentIntegral(Integer currentIntegral) {
        CurrentIntegral = currentIntegral;
    }

    public Integer getCurrentKPCoin() {
        return CurrentKPCoin;
    }

    public void setCurrentKPCoin(Integer currentKPCoin) {
        CurrentKPCoin = currentKPCoin;
    }

    /**
     * Labels its output UserInfo rather than the class name, so a fresh object prints
     * UserInfo{SignRewardType=null, SignReward=null, CurrentIntegral=null, CurrentKPCoin=null}.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "SignRewardType=" + SignRewardType +
                ", SignReward=" + SignReward +
                ", CurrentIntegral=" + CurrentIntegral +
                ", CurrentKPCoin=" + CurrentKPCoin +
                '}';
    }
}
