package com.brivitra.commons.page;

/** Stand-in for the maker's commons library class page.Page: page number (from 1) and page size, with the derived SQL offset. */
public class Page {

    private int pageNumber = 1;
    private int pageSize = 20;

    public Page() {
    }

    public Page(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return Math.max(pageNumber - 1, 0) * pageSize;
    }
}
