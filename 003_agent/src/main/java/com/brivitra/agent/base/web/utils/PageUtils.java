/*
 * Copies the page number and page size from a request's Page into a QueryCondition.
 */
package com.brivitra.agent.base.web.utils;

import com.brivitra.agent.base.web.request.Page;
import com.brivitra.partner.platform.common.basic.QueryCondition;

public class PageUtils {

    /**
     * 把请求的分页信息复制到查询条件；page 为空时用 Page 的默认页码和条数
     */
    public static void copyPage(QueryCondition queryCondition, Page page) {
        // A null page is replaced with a new Page, so Page's own default number and size apply;
        // queryCondition must not be null.
        if (page == null) {
            page = new Page();
        }
        queryCondition.setPageNumber(page.getPageNO());
        queryCondition.setPageSize(page.getEveryPageCount());
    }
}
