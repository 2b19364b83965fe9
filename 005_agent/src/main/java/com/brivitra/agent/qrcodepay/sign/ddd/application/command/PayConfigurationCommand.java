/*
 * Holds one merchant's pay configuration as a single string, with the manager id of the request.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class PayConfigurationCommand {

    private Long managerId;
    private String payMerchantConfInfo;
    private Long merchantId;
}
