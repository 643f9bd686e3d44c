/*
 * Models a sign-in info response as one outer class and three static nested beans: the user's
 * reward totals, the sign-in strategy window, and a list of per-day entries. The outer getters
 * return the nested objects and the list by reference, so changes made through them change this
 * object's state. The numeric fields are primitives, so a value that was never set reads as 0
 * rather than null and looks the same as a real zero.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class UCSignInfoResult {

    /**
     * SignStatus : 1
     * IsSignIn : 1
     * UserInfo : {"SignRewardType":0,"SignReward":0,"CurrentIntegral":1,"CurrentKPCoin":0}
     * UserSignInfo : [{"CompleteDay":0,"Complete":0,"Integral":10,"ICO":null}, ...]
     */

    private int SignStatus;
    /**
     * Stores the raw flag. The example above shows 1, and this class gives the value no further
     * meaning.
     */
    private int IsSignIn;
    private int SignInDays;
    private UserInfoBean UserInfo;
    private SignStrategyBean SignStrategy;
    /**
     * Holds the list reference passed to the setter, and is null until that setter is called.
     */
    private List<UserSignInfoBean> UserSignInfo;

    public int getSignStatus() {
        return SignStatus;
    }

    public void setSignStatus(int SignStatus) {
        this.SignStatus = SignStatus;
    }

    public int getIsSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(int IsSignIn) {
        this.IsSignIn = IsSignIn;
    }

    public int getSignInDays() {
        return SignInDays;
    }

    public void setSignInDays(int SignInDays) {
        this.SignInDays = SignInDays;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public SignStrategyBean getSignStrategy() {
        return SignStrategy;
    }

    public void setSignStrategy(SignStrategyBean SignStrategy) {
        this.SignStrategy = SignStrategy;
    }

    public List<UserSignInfoBean> getUserSignInfo() {
        return UserSignInfo;
    }

    public void setUserSignInfo(List<UserSignInfoBean> UserSignInfo) {
        this.UserSignInfo = UserSignInfo;
    }

    /**
     * Per-user reward figures. CurrentKPCoin is a double while the other three are int, which
     * matches the 0.0 in the example above.
     */
    public static class UserInfoBean {
        /**
         * SignRewardType : 0
         * SignReward : 0
         * CurrentIntegral : 1
         * CurrentKPCoin : 0.0
         */

        private int SignRewardType;
        private int SignReward;
        private int CurrentIntegral;
        private double CurrentKPCoin;


        public int getSignRewardType() {
            return SignRewardType;
        }

        public void setSignRewardType(int SignRewardType) {
            this.SignRewardType = SignRewardType;
        }

        public int getSignReward() {
            return SignReward;
        }

        public void setSignReward(int SignReward) {
            this.SignReward = SignReward;
        }

        public int getCurrentIntegral() {
            return CurrentIntegral;
        }

        public void setCurrentIntegral(int CurrentIntegral) {
            this.CurrentIntegral = CurrentIntegral;
        }

        public double getCurrentKPCoin() {
            return CurrentKPCoin;
        }

        public void setCurrentKPCoin(double CurrentKPCoin) {
            this.CurrentKPCoin = CurrentKPCoin;
        }
    }

    /**
     * Begin and end times are plain strings, so any parsing or comparison is left to the caller.
     * SginDESC keeps that spelling in both its getter and its setter.
     */
    public static class SignStrategyBean {
        private String BeginTime;
        private String EndTime;
        private String SginDESC;

        public String getSginDESC() {
            return SginDESC;
        }

        public void setSginDESC(String sginDESC) {
            this.SginDESC = sginDESC;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }

    /**
     * One entry of the per-day list. The example only shows ICO as null, so its actual runtime
     * type must be checked before casting.
     */
    public static class UserSignInfoBean {
        /**
         * CompleteDay : 0
         * Complete : 0
         * Integral : 10
         * ICO : null
         */

        private int CompleteDay;
        private int Complete;
        private int Integral;
        /**
         * Typed Object here, while the ICO field in UserSignInfo is an Integer, so the two entry
         * classes are not interchangeable.
         */
        private Object ICO;

        public int getCompleteDay() {
            return CompleteDay;
        }

        public void setCompleteDay(int CompleteDay) {
            this.CompleteDay = CompleteDay;
        }

        public int getComplete() {
            return Complete;
        }

        public void setComplete(int Complete) {
            this.Complete = Complete;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public Object getICO() {
            return ICO;
        }

        public void setICO(Object ICO) {
            this.ICO = ICO;
        }
    }
}
