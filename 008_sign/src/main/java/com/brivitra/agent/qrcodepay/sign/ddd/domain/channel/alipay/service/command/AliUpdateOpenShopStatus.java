/*
 * Carries an apply id, its audit status and a result description, all as strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.command;

import lombok.Data;

@Data
public class AliUpdateOpenShopStatus {

    private String applyId;
    private String auditStatus;
    private String resultDesc;
}
