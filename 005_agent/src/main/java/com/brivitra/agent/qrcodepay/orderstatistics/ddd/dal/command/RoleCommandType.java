package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

/**
 * The role a statistics query is made for, which decides the set of merchants it covers.
 */
public enum RoleCommandType {
    FACILITATOR,
    FACILITATOR_MANAGER,
    AGENT_MERCHANT,
    AGENT_SUBAGENT,
    AGENT_MANAGER_MERCHANT,
    Agent_MANAGER_SUBAGENT,
    SUBAGENT,
    SUBAGENT_MANAGER
}
