package com.brivitra.partner.platform.common.basic;

/**
 * Stand-in for the maker's partner-platform library class QueryCondition: base of the query
 * conditions, holding the page number (from 1) and page size; getPage() gives the paging plugin's
 * limit/offset for the same page.
 */
public class QueryCondition {
    private int pageNumber = 1;
    private int pageSize = 10;

    public int getPageNumber() { return pageNumber; }
    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public com.triman.mybatis.generator.plugin.Page getPage() {
        com.triman.mybatis.generator.plugin.Page page = new com.triman.mybatis.generator.plugin.Page();
        page.setLimit(pageSize);
        page.setOffset((Math.max(pageNumber, 1) - 1) * pageSize);
        return page;
    }
}
