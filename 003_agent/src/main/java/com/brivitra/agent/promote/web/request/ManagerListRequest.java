package com.brivitra.agent.promote.web.request;

import lombok.Data;

/**
 * 管家列表查询条件，按名复制到 ManagerCondition；分页默认第1页、每页20条
 */
@Data
public class ManagerListRequest {

    /**
     * 管家姓名
     */
    private String managerName;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 性别 0男 1女
     */
    private Integer sex;

    /**
     * 状态 0启用 1禁用
     */
    private Integer status;

    private int pageNumber = 1;

    private int pageSize = 20;
}
