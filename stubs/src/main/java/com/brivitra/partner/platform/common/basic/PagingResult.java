package com.brivitra.partner.platform.common.basic;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform library class PagingResult: one page of items with the
 * page number, the page size and the total count of matches.
 */
public class PagingResult<T> {
    private int itemsPerPage;
    private int pageNumber;
    private int total;
    private List<T> items = new ArrayList<>();

    public PagingResult() {
    }

    public PagingResult(int pageNumber, int itemsPerPage) {
        this.pageNumber = pageNumber;
        this.itemsPerPage = itemsPerPage;
    }

    public PagingResult(int total, List<T> items) {
        this.total = total;
        this.items = items;
    }

    public PagingResult(int itemsPerPage, int pageNumber, int total, List<T> items) {
        this.itemsPerPage = itemsPerPage;
        this.pageNumber = pageNumber;
        this.total = total;
        this.items = items;
    }

    public int getItemsPerPage() { return itemsPerPage; }
    public void setItemsPerPage(int itemsPerPage) { this.itemsPerPage = itemsPerPage; }
    public int getPageNumber() { return pageNumber; }
    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public List<T> getItems() { return items; }
    public void setItems(List<T> items) { this.items = items; }
}
