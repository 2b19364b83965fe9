/*
 * Deprecated command carrying merchantId and parentMerchant, both Long, with Lombok-generated
 * accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

/**
 * 个人商户同步签约到翼支付(代理商后台使用)
 *
 */
@Data
@Deprecated
public class SignBestAcceptPersonalCommand {

    private Long merchantId;
    private Long parentMerchant;
}
