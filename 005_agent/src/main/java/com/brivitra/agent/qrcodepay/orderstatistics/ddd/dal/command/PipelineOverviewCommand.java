/*
 * Abstract command that carries the caller's role type, agent, sub-agent and manager ids, and an
 * optional role store name filter. Paging comes from Page.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

import com.brivitra.dddbase.application.Command;
import com.brivitra.partner.platform.common.basic.Page;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString for the six declared fields; the
 * all-args constructor takes them in declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public abstract class PipelineOverviewCommand extends Page implements Command {

    /**
     * 角色类型
     */
    private RoleCommandType roleCommandType;

    /**
     * 渠道商id
     */
    private Long agentId;

    /**
     * 分公司id
     */
    private Long subAgentId;

    /**
     * 客户经理id
     */
    private Long managerId;

    /**
     * 角色门店名类型
     */
    private Integer roleNameType;

    /**
     * 角色门店名
     */
    private String roleName;

    /**
     * Sets only the role type and the three ids, leaving roleNameType and roleName null.
     */
    public PipelineOverviewCommand(RoleCommandType roleCommandType, Long agentId, Long subAgentId, Long managerId) {
        this.roleCommandType = roleCommandType;
        this.agentId = agentId;
        this.subAgentId = subAgentId;
        this.managerId = managerId;
    }
}
