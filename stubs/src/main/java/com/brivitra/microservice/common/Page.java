package com.brivitra.microservice.common;

/** Stand-in for the maker's microservice library class Page: base of list queries with page number (from 1) and page size. */
public class Page {

    private int pageNO = 1;
    private int pageSize = 20;

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
