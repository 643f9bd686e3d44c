/*
 * Groups a privilege type with a paging object and a list of privilege entries, whose element type
 * is nested inside NewUCUserInfoResult.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class VipPrivilegeListResult {

    private VipPTypeListResult PTypeInfo;
    /**
     * The list reference is stored and returned as is, without any copy.
     */
    private List<NewUCUserInfoResult.PrivilegeListBean> PrivilegeList;
    private VipPages Pages;

    public VipPTypeListResult getPTypeInfo() {
        return PTypeInfo;
    }

    public void setPTypeInfo(VipPTypeListResult PTypeInfo) {
        this.PTypeInfo = PTypeInfo;
    }

    public List<NewUCUserInfoResult.PrivilegeListBean> getPrivilegeList() {
        return PrivilegeList;
    }

    public void setPrivilegeList(List<NewUCUserInfoResult.PrivilegeListBean> PrivilegeList) {
        this.PrivilegeList = PrivilegeList;
    }

}
