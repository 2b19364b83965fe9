package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantCommand {

    private Long agentId;

    private Long id;
}
