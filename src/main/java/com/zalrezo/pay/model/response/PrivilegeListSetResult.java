/*
 * Groups a list of PrivilegeListBean entries with a VipUserInfoResult and a VipPages, each null
 * until set.
 */
package com.zalrezo.pay.model.response;

import java.util.ArrayList;

public class PrivilegeListSetResult {


    /**
     * The fields have package access, so any class in this package can read or replace them
     * without going through the accessors.
     */
    ArrayList<NewUCUserInfoResult.PrivilegeListBean> PrivilegeList;
    VipUserInfoResult UserInfo;

    public ArrayList<NewUCUserInfoResult.PrivilegeListBean> getPrivilegeList() {
        return PrivilegeList;
    }

    public void setPrivilegeList(ArrayList<NewUCUserInfoResult.PrivilegeListBean> PrivilegeList) {
        this.PrivilegeList = PrivilegeList;
    }

    public VipUserInfoResult getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(VipUserInfoResult UserInfo) {
        this.UserInfo = UserInfo;
    }

    public VipPages getPages() {
        return Pages;
    }

    public void setPages(VipPages Pages) {
        this.Pages = Pages;
    }

    /**
     * Declared after its accessors; the placement has no effect.
     */
    VipPages Pages;
}
