/*
 * Pairs a list of PayRecardResult records with a PageResult under pages; both read null until set,
 * and the setters store the given references as they are.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class PayRecardResultWrapper {


    private List<PayRecardResult> rdata;

    private PageResult pages;

    public List<PayRecardResult> getRdata() {
        return rdata;
    }

    public void setRdata(List<PayRecardResult> rdata) {
        this.rdata = rdata;
    }

    public PageResult getPages() {
        return pages;
    }

    public void setPages(PageResult pages) {
        this.pages = pages;
    }

}
