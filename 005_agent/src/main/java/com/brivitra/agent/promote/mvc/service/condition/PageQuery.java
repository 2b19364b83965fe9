/*
 * Holds a 1-based page number and a page size, and converts them into the limit and offset form
 * the query plugin expects.
 */
package com.brivitra.agent.promote.mvc.service.condition;

import com.triman.mybatis.generator.plugin.Page;

public class PageQuery {

    private int pageNumber = 1;

    private int pageSize = 10;

    public Page toTrimanPage() {
        Page page = new Page();
        page.setLimit(pageSize);
        // For example, page 3 with size 10 gives offset 20.
        page.setOffset((pageNumber - 1) * pageSize);
        return page;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber < 1 ? 1 : pageNumber;
    }

    public void setPageSize(int pageSize) {
        // Sizes above 100 fall back to 10, not 100. Zero or negative sizes pass through unchanged.
        this.pageSize = pageSize > 100 ? 10 : pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}
