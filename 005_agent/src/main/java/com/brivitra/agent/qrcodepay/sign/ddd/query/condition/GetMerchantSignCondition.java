/*
 * Query filter that selects signing data by merchant id and by a PayChannelEnum channel, extending
 * QueryCondition.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class GetMerchantSignCondition extends QueryCondition {

    private Long merchantId;
    private PayChannelEnum payChannel;
}
