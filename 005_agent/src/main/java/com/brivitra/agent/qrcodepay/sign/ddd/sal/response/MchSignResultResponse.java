/*
 * Reports a signing outcome for one pay channel as a Byte status code, the channel merchant
 * number, a failure message and the detail as JSON text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

@Data
public class MchSignResultResponse {

    /**
     * 支付通道
     */
    private PayChannelEnum payChannel;

    /**
     * 结果状态
     */
    private Byte entryResult;

    /**
     * 渠道商户号
     */
    private String channelMchId;

    /**
     * 失败原因
     */
    private String failMsg;

    /**
     * 详细信息, 格式为json
     */
    private String jsonDetail;

}
