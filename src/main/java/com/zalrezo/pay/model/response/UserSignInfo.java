/*
 * Holds one per-day sign-in entry in four boxed Integer fields, so absent values stay null, plus a
 * toString that prints all four.
 */
package com.zalrezo.pay.model.response;

public class UserSignInfo {
    /**
     * CompleteDay : 0
     * Complete : 0
     * Integral : 10
     * ICO : null
     */

    private Integer CompleteDay;
    private Integer Complete;
    private Integer Integral;
    /**
     * An Integer here, while UCSignInfoResult.UserSignInfoBean keeps ICO as an Object. The null
     * shown in the example above fits both types.
     */
    private Integer ICO;

    public Integer getCompleteDay() {
        return CompleteDay;
    }

    public void setCompleteDay(Integer completeDay) {
        CompleteDay = completeDay;
    }

    public Integer getComplete() {
        return Complete;
    }

    public void setComplete(Integer complete) {
        Complete = complete;
    }

    public Integer getIntegral() {
        return Integral;
    }

    public void setIntegral(Integer integral) {
        Integral = integral;
    }

    public Integer getICO() {
        return ICO;
    }

    public void setICO(Integer ICO) {
        this.ICO = ICO;
    }

    /**
     * Null fields print as null, so the output also shows which values were never set.
     */
    @Override
    public String toString() {
        return "UserSignInfo{" +
                "CompleteDay=" + CompleteDay +
                ", Complete=" + Complete +
                ", Integral=" + Integral +
                ", ICO=" + ICO +
                '}';
    }
}
