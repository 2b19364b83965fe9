package com.brivitra.commons.page;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's commons library class PagingResult: one page of items plus the total count. */
public class PagingResult<T> {

    private int pageNumber = 1;
    private int itemsPerPage = 20;
    private long total;
    private List<T> items = new ArrayList<>();

    public PagingResult() {
    }

    public PagingResult(int pageNumber, int itemsPerPage) {
        this.pageNumber = pageNumber;
        this.itemsPerPage = itemsPerPage;
    }

    public PagingResult(long total, List<T> items) {
        this.total = total;
        setItems(items);
    }

    public PagingResult(int pageNumber, int itemsPerPage, long total, List<T> items) {
        this(pageNumber, itemsPerPage);
        this.total = total;
        setItems(items);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }
}
