package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of a merchant's daily figures per pay type; limitDates are the days of the page.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ListPipelineOverviewDetailCommand extends PipelineOverviewCommand {
    private Long merchantId;
    private List<Integer> payTypes;
    private List<Date> limitDates;
    /** The merchants in the role's scope, filled in by the application. */
    private List<Long> merchantIds = new ArrayList<>();
    private Date startTime;
    private Date endTime;

    public ListPipelineOverviewDetailCommand(RoleCommandType roleCommandType, Long agentId, Long subAgentId, Long managerId) {
        super(roleCommandType, agentId, subAgentId, managerId);
    }
}
