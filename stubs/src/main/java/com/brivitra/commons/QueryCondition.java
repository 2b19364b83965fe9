package com.brivitra.commons;

/**
 * Stand-in for the maker's commons library class QueryCondition: base of query conditions with
 * paging. It is the platform QueryCondition (pageNumber from 1, pageSize, the generator's
 * limit/offset page) plus the SQL offset, so both kinds of condition take the same paging helpers.
 */
public class QueryCondition extends com.brivitra.partner.platform.common.basic.QueryCondition {

    /** First row of the page, for LIMIT #{offset}, #{pageSize}. */
    public int getOffset() {
        return Math.max(getPageNumber() - 1, 0) * getPageSize();
    }
}
