/*
 * Holds a role code and a role name.
 */
package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

/**
 * UserInfoResponse.
 */
@Data
public class UserInfoResponse {
    private String roleCode;
    private String roleName;
}
