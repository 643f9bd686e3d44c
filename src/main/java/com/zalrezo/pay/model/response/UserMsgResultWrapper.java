/*
 * Pairs one page of personal message entries with its paging info, each exposed through a plain
 * getter and setter that neither copies nor checks.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

/** 个人消息 */

public class UserMsgResultWrapper {
    private List<UserMsgResult> rdata;
    private PageResult pages;

    public List<UserMsgResult> getRdata() {
        return rdata;
    }

    public void setRdata(List<UserMsgResult> rdata) {
        this.rdata = rdata;
    }

    public PageResult getPages() {
        return pages;
    }

    public void setPages(PageResult pages) {
        this.pages = pages;
    }
}
