/*
 * Pairs a merchant id and manager id with a data string and a pay channel, which is held as an
 * enum value rather than free text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

@Data
public class MerchantSignModifyCommand {

    private Long merchantId;
    private PayChannelEnum payChannel;
    private String data;
    private Long managerId;
}
