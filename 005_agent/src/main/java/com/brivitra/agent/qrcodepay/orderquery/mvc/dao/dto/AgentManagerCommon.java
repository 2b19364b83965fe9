package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import java.util.Date;
import lombok.Data;

/**
 * A manager row joined with its login user and role, as the order-query mappers return it.
 */
@Data
public class AgentManagerCommon {
    private Long id;
    private Long agentId;
    private String agentName;
    private String name;
    private String mobilePhone;
    private Byte status;
    private Long userId;
    private String username;
    private String password;
    private Long roleId;
    private String roleName;
    private String roleCode;
    private Date createTime;
}
