/*
 * Holds voucher-list paging as five strings, one more than VipPages since it adds PageCount. None
 * of the values are parsed here.
 */
package com.zalrezo.pay.model.response;

public class VouchersPageResult {

    /**
     * CurrentPage : 1
     * PageSize : 20
     * DataCount : 1
     * IsLastPage : True
     */

    private String CurrentPage;
    private String PageSize;
    private String DataCount;
    /**
     * Has no entry in the example above and stays null until setPageCount is called.
     */
    private String PageCount;
    /**
     * Stored as text, so the example's True is kept exactly as received.
     */
    private String IsLastPage;

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(String CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public String getDataCount() {
        return DataCount;
    }

    public void setDataCount(String DataCount) {
        this.DataCount = DataCount;
    }

    public String getIsLastPage() {
        return IsLastPage;
    }

    public void setIsLastPage(String IsLastPage) {
        this.IsLastPage = IsLastPage;
    }
}
