package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentUser.
 */
public class AgentUser {
    private String password;
    private String username;

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
