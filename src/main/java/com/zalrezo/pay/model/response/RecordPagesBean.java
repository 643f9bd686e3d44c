/*
 * Carries paging figures (current page, page size, data count, last-page marker and page count),
 * all as Strings, so callers must parse them, for example with Integer.parseInt(getPageSize()).
 */
package com.zalrezo.pay.model.response;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape;
 * adding, removing or retyping a field changes it, and older serialized forms then fail to load
 * with InvalidClassException.
 */
public class RecordPagesBean implements Serializable {

    private String CurrentPage;
    private String PageSize;
    private String DataCount;
    private String IsLastPage;
    private String PageCount;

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

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String PageCount) {
        this.PageCount = PageCount;
    }
}
