/*
 * One page of the manager list, giving the page number, page size, total count and the items on
 * that page.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.util.List;

/**
 * 管家列表（分页）
 */
@Data
public class ManagerListResponse {

    private Integer pageNumber;

    private Integer pageSize;

    private Integer total;

    private List<ManagetListDTO> items;
}
