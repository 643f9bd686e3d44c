/*
 * Holds paging info as four strings, so CurrentPage, PageSize and DataCount must be parsed before
 * any arithmetic, and IsLastPage must be read as text.
 */
package com.zalrezo.pay.model.response;

public class VipPages {

    /**
     * CurrentPage : 1
     * PageSize : 3
     * DataCount : 3
     * IsLastPage : True
     */

    private String CurrentPage;
    private String PageSize;
    private String DataCount;
    /**
     * The example above shows True with a capital T, which confirms the value is kept as the text
     * received and not as a Java boolean.
     */
    private String IsLastPage;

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
