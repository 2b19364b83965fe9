package com.brivitra.agent.promote.web.response;

import lombok.Data;

/**
 * 管家详情
 */
@Data
public class ManegerInfoResponse {

    private Long id;

    /**
     * 岗位 0高级 1普通 -1未知
     */
    private Integer position;

    private String name;

    private String mobilePhone;

    private String email;

    /**
     * 状态 0启用 1禁用
     */
    private Integer status;

    /**
     * 性别 0男 1女
     */
    private Integer sex;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    private String updateTime;
}
