package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentUserHasRoleKey (table `user_has_role`).
 */
public class AgentUserHasRoleKey {
    private Long roleId;
    private Long userId;

    public Long getRoleId() { return roleId; }
    public void setRoleId(Long roleId) { this.roleId = roleId; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
}
