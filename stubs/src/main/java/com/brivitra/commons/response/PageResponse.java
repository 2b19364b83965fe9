package com.brivitra.commons.response;

import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonIgnore;

/** Stand-in for the maker's commons library class PageResponse: an underline response whose data also holds the page under "page". */
public class PageResponse<T> extends UnderlineResponse<T> {

    public void setPage(Page page) {
        putData("page", page);
    }

    @JsonIgnore
    public Page getPage() {
        return (Page) getData("page");
    }
}
