package com.brivitra.agent.promote.web.response;

import lombok.Data;

/**
 * 管家列表项
 */
@Data
public class ManagetListDTO {

    private Long id;

    private String name;

    private String mobilePhone;

    /**
     * 状态 0启用 1禁用
     */
    private Integer status;

    /**
     * 岗位 0高级 1普通 -1未知
     */
    private Integer position;
}
