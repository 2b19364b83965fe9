/*
 * Concrete pipeline-overview command that only forwards its four values to the base all-args
 * constructor in the same order.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command;

public class TransactionPipelineOverviewCommand extends PipelineOverviewCommand {

    /**
     * Declaring this constructor removes the implicit no-arg one, so every instance needs all four
     * values, each of which may be null.
     */
    public TransactionPipelineOverviewCommand(RoleCommandType roleCommandType, Long agentId, Long subAgentId,
                                              Long managerId) {
        super(roleCommandType, agentId, subAgentId, managerId);
    }
}
