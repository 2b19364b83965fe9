package com.triman.mybatis.generator.plugin;

/** Stand-in for the MyBatis generator plugin class Page of the maker's build: LIMIT offset, limit of a generated query. */
public class Page {

    private Integer offset;
    private Integer limit;

    public Page() {
    }

    public Page(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
