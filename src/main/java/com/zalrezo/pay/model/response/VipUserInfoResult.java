/*
 * Holds a user's VIP state: the current level and its name, the growth value, the next level and
 * the growth it needs, a max-level flag, and a hint object.
 */
package com.zalrezo.pay.model.response;

/**
 * VIP用户信息.
 */
public class VipUserInfoResult {

    /**
     * IsMaxLevel : 1
     * VIP : 9
     * GrowthValue : 81001
     * NextVIP : -1
     * NextVipGrowthValue : -1
     * Hint : {"Title":"","Content":"您已经是最高等级VIP了"}
     */

    private Integer IsMaxLevel;
    /**
     * In the example above, VIP 9 with IsMaxLevel 1 comes with NextVIP -1 and NextVipGrowthValue
     * -1, so -1 stands for no higher level.
     */
    private Integer VIP;
    private String VIPName;
    /**
     * Growth values are doubles, so a whole number such as 81001 prints as 81001.0 in toString.
     */
    private double GrowthValue;
    private Integer NextVIP;
    private String NextVIPName;
    /**
     * Holds -1 in the max-level example, and nothing here compares it with GrowthValue.
     */
    private double NextVipGrowthValue;
    /**
     * The hint's type is nested inside NewUCUserInfoResult. The example shows it with an empty
     * Title and a message in Content.
     */
    private NewUCUserInfoResult.VipHint Hint;

    public Integer getIsMaxLevel() {
        return IsMaxLevel;
    }

    public void setIsMaxLevel(Integer IsMaxLevel) {
        this.IsMaxLevel = IsMaxLevel;
    }

    public Integer getVIP() {
        return VIP;
    }

    public void setVIP(Integer VIP) {
        this.VIP = VIP;
    }

    public String getVIPName() {
        return VIPName;
    }

    public void setVIPName(String VIPName) {
        this.VIPName = VIPName;
    }

    public double getGrowthValue() {
        return GrowthValue;
    }

    public void setGrowthValue(double GrowthValue) {
        this.GrowthValue = GrowthValue;
    }

    public Integer getNextVIP() {
        return NextVIP;
    }

    public void setNextVIP(Integer NextVIP) {
        this.NextVIP = NextVIP;
    }

    public String getNextVIPName() {
        return NextVIPName;
    }

    public void setNextVIPName(String NextVIPName) {
        this.NextVIPName = NextVIPName;
    }

    public double getNextVipGrowthValue() {
        return NextVipGrowthValue;
    }

    public void setNextVipGrowthValue(double NextVipGrowthValue) {
        this.NextVipGrowthValue = NextVipGrowthValue;
    }

    public NewUCUserInfoResult.VipHint getHint() {
        return Hint;
    }

    public void setHint(NewUCUserInfoResult.VipHint Hint) {
        this.Hint = Hint;
    }

    /**
     * Prints every field. Hint is rendered through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "VipUserInfoResult{" +
                "IsMaxLevel=" + IsMaxLevel +
                ", VIP=" + VIP +
                ", VIPName='" + VIPName + '\'' +
                ", GrowthValue=" + GrowthValue +
                ", NextVIP=" + NextVIP +
                ", NextVIPName='" + NextVIPName + '\'' +
                ", NextVipGrowthValue=" + NextVipGrowthValue +
                ", Hint=" + Hint +
                '}';
    }
}
