package com.brivitra.commons.request;

/** Stand-in for the maker's commons library class request.Page: page number, page size and total count of a listing. */
public class Page {

    private int pageNO = 1;
    private int everyPageCount = 20;
    private long totalCount;

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public int getEveryPageCount() {
        return everyPageCount;
    }

    public void setEveryPageCount(int everyPageCount) {
        this.everyPageCount = everyPageCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
