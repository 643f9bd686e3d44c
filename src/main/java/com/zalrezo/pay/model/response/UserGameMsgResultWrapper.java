/*
 * Pairs one page of game message entries with its paging info. toString prints both through their
 * own toString methods, and shows null for any that is unset.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

/** 游戏消息 */

public class UserGameMsgResultWrapper {
    /**
     * The list reference is stored exactly as given.
     */
    private List<UserGameMsgResult> rdata;
    private PageResult pages;

    public List<UserGameMsgResult> getRdata() {
        return rdata;
    }

    public void setRdata(List<UserGameMsgResult> rdata) {
        this.rdata = rdata;
    }

    public PageResult getPages() {
        return pages;
    }

    public void setPages(PageResult pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        return "UserGameMsgResultWrapper{" +
                "rdata=" + rdata +
                ", pages=" + pages +
                '}';
    }
}
