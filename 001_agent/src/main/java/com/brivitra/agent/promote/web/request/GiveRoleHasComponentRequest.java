/*
 * Pairs a role ID with component IDs held in getString.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GiveRoleHasComponentRequest {

    /**
     * 角色ID
     */
    private Long roleId;
    /**
     * 组件ID
     */
    private String[] getString;

}
