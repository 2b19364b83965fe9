package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import lombok.Data;

/**
 * A login user row with the values a password change carries.
 */
@Data
public class AgentUserCommon {
    private Long id;
    private String username;
    private String password;
    private String mobilePhone;
    private String oldPassword;
    private String newPassword;
}
