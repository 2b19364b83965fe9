package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateMerchantCommand {

    private Long PAgentId;

    private Long agentId;

    private Long managerId;
}
