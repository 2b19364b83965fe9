package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of per-merchant totals in a role's scope and date range.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ListPipelineOverviewCommand extends PipelineOverviewCommand {
    /** The merchants in the role's scope, filled in by the application. */
    private List<Long> merchantIds = new ArrayList<>();
    private Date startTime;
    private Date endTime;
    private String merchantName;

    public ListPipelineOverviewCommand(RoleCommandType roleCommandType, Long agentId, Long subAgentId, Long managerId) {
        super(roleCommandType, agentId, subAgentId, managerId);
    }
}
