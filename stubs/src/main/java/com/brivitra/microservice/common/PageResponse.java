package com.brivitra.microservice.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's microservice library class PageResponse: one page of rows and the total count. */
public class PageResponse<T> {

    private long total;
    private List<T> list;

    public PageResponse() {
        this(0, new ArrayList<>());
    }

    public PageResponse(long total, List<T> list) {
        this.total = total;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
