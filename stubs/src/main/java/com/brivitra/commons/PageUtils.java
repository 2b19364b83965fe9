package com.brivitra.commons;

import com.brivitra.commons.request.Page;

/** Stand-in for the maker's commons library class PageUtils: copies a request page (or the default page when null) into a query condition. */
public class PageUtils {

    public static void copyPage(com.brivitra.partner.platform.common.basic.QueryCondition queryCondition, Page page) {
        if (page == null) {
            page = new Page();
        }
        queryCondition.setPageNumber(page.getPageNO());
        queryCondition.setPageSize(page.getEveryPageCount());
    }
}
