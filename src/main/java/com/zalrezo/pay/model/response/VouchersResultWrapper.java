/*
 * Pairs a page of vouchers with voucher paging info. toString prints the list using each
 * VouchersResult's own toString.
 */
package com.zalrezo.pay.model.response;

import java.util.ArrayList;

public class VouchersResultWrapper {
    /**
     * The ArrayList type means the setter only accepts that class, and the reference is stored
     * without copying.
     */
    private ArrayList<VouchersResult> rdata;
    private VouchersPageResult pages;

    public ArrayList<VouchersResult> getRdata() {
        return rdata;
    }

    public void setRdata(ArrayList<VouchersResult> rdata) {
        this.rdata = rdata;
    }

    public VouchersPageResult getPages() {
        return pages;
    }

    public void setPages(VouchersPageResult pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        return "VouchersResultWrapper{" +
                "rdata=" + rdata +
                ", pages=" + pages +
                '}';
    }
}
