/*
 * Carries a modification payload as a single string, together with the manager id and the pay
 * channel, with accessors from Lombok @Data.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

@Data
public class MerchantSignModifyCommand {

    private String data;
    private Long managerId;
    private PayChannelEnum payChannel;
}
