package com.brivitra.agent.common.domain.application.dto;

import com.brivinia.partner.platform.model.AgentRole;
import lombok.Data;

/**
 * The logged-in app user: user id and account, the manager (employee) and agent it belongs to,
 * name and phone of the manager, role and the app token. Kept in Redis under the token as JSON.
 */
@Data
public class UserInfoDTO {

    private Long id;
    private String username;
    private String password;
    private Long managerId;
    private Long agentId;
    private String name;
    private String phone;
    private AgentRole role;
    private String token;
}
