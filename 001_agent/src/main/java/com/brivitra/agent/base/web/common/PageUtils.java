/*
 * Copies a Page's page number and per-page count into a QueryCondition; a null page falls back to
 * a freshly constructed Page's default values.
 */
package com.brivitra.agent.base.web.common;

import com.brivitra.commons.request.Page;
import com.brivitra.partner.platform.common.basic.QueryCondition;

public class PageUtils {
    
    public static void copyPage(QueryCondition queryCondition, Page page) {
        if (page == null) {
            page = new Page();
        }
        
        queryCondition.setPageNumber(page.getPageNO());
        queryCondition.setPageSize(page.getEveryPageCount());
    }
}
