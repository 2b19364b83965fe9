package com.brivitra.agent.promote.mvc.service.dto;

import com.brivitra.agent.promote.mvc.service.condition.PageQuery;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * One page of a list: the total row count, the page asked for and its rows.
 */
@Data
@NoArgsConstructor
public class PageResult {

    private int total;

    private int pageNumber;

    private int pageSize;

    private List<?> list;

    public PageResult(int total, PageQuery query, List<?> list) {
        this.total = total;
        this.pageNumber = query.getPageNumber();
        this.pageSize = query.getPageSize();
        this.list = list;
    }
}
