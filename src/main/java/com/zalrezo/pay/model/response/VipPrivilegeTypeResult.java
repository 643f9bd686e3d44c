/*
 * Combines a growth image path, the user's VIP info and a list of privilege types, each a
 * VipPTypeListResult, behind plain getters and setters.
 */
package com.zalrezo.pay.model.response;

import java.util.ArrayList;

public class VipPrivilegeTypeResult {
    private String GrowthImgPath;
    private VipUserInfoResult UserInfo;
    /**
     * Declared as ArrayList rather than List, so the setter only accepts that concrete class.
     */
    private ArrayList<VipPTypeListResult> PTypeList;

    public String getGrowthImgPath() {
        return GrowthImgPath;
    }

    public void setGrowthImgPath(String growthImgPath) {
        GrowthImgPath = growthImgPath;
    }

    public VipUserInfoResult getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(VipUserInfoResult userInfo) {
        UserInfo = userInfo;
    }

    public ArrayList<VipPTypeListResult> getPTypeList() {
        return PTypeList;
    }

    public void setPTypeList(ArrayList<VipPTypeListResult> PTypeList) {
        this.PTypeList = PTypeList;
    }
}
