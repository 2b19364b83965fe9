/*
 * Carries an agent manager's details to the client, with Lombok generating only getters and
 * setters. Both sex and status are kept as codes beside text fields.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 代理管理员返回参数
 */
@Getter
@Setter
public class AgentManagerResponse {
    private Long id;
    private String name;
    private String sexText;
    private Integer sex;
    private String mobilePhone;
    private String email;
    private String agentName;
    private Date createTime;
    private String statusText;
    private Integer status;
}
