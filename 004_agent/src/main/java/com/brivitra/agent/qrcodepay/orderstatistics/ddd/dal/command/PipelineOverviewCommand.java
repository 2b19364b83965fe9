/*
 * Abstract base for pipeline-overview commands that combines Page paging with four role and agent
 * filters; Lombok generates accessors and an all-args constructor taking the filters in field
 * order.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

import com.brivitra.commons.page.Page;
import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public abstract class PipelineOverviewCommand extends Page implements Command {
    private RoleCommandType roleCommandType;
    private Long agentId;
    private Long subAgentId;
    private Long managerId;
}
