package com.brivitra.commons.request;

/** Stand-in for the maker's commons library class PageRequest: base of request bodies that carry a page. */
public class PageRequest {

    private Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
