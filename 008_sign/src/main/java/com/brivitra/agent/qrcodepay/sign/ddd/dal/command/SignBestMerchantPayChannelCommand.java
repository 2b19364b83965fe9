package com.brivitra.agent.qrcodepay.sign.ddd.dal.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 签约和中心的关联数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignBestMerchantPayChannelCommand {

    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 通道id
     */
    private Integer payChannelId;
}
