/*
 * Carries a merchant id and an integer status; Lombok @Data generates the accessors.
 */
package com.brivitra.agent.business.ddd.application.command;

import lombok.Data;

/**
 * ControlMerchantStoredFuncCommand.
 */
@Data
public class ControlMerchantStoredFuncCommand {
    private Long merchantId;
    private Integer status;
}
