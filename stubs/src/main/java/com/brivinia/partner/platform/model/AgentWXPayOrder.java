package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentWXPayOrder.
 */
public class AgentWXPayOrder {
    private Byte type;

    public Byte getType() { return type; }
    public void setType(Byte type) { this.type = type; }
}
