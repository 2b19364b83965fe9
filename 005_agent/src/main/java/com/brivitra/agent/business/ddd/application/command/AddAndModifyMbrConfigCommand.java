/*
 * Input for MbrConfigApplication.addAndmodify. On an existing config, a null field leaves the
 * stored value unchanged.
 */
package com.brivitra.agent.business.ddd.application.command;

import lombok.Data;

@Data
public class AddAndModifyMbrConfigCommand {

    private Byte customRecharge;

    private Integer subscribePnGiftScore;

    private Integer cardConsumerGrantScore; 

    private Long merchantId;

}
