package com.brivitra.partner.platform.common.basic;

/**
 * Stand-in for the maker's partner-platform library class Page: the page number (from 1) and the
 * page size that a query asks for, and the total count of the rows it matches.
 */
public class Page {
    private int pageNumber = 1;
    private int pageSize = 10;
    private int totalCount;

    public int getPageNumber() { return pageNumber; }
    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
