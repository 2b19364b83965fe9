/*
 * Holds the outcome of one merchant sign-up with a channel: a status byte, the channel merchant
 * id, the failure text and an optional JSON detail with the class to read it as.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

import java.util.Objects;

@Data
public class MchSignEntryResultDTO {

    /**
     * 支付渠道
     */
    private PayChannelEnum payChannel;

    /**
     * 系统商户id，外部商户id
     */
    private String outMerchantNO;

    /**
     * 商户入驻结果: 1 成功, 0 审核中
     */
    private Byte entryResult;

    /**
     * 渠道商户id
     */
    private String channelMchId;

    /**
     * 失败信息
     */
    private String failMsg;

    /**
     * 当入驻成功时有详细信息
     */
    private String jsonDetail;

    /**
     * 详情对应的类型
     */
    private Class jsonDetailClass;

    /**
     * 入驻是否是成功结果
     */
    public Boolean entryIsSuccess() {
        // True only when the stored value is 1. Objects.equals makes a null result false instead
        // of throwing on unboxing.
        return Objects.equals(entryResult, (byte) 1);
    }

    /**
     * 是否是审核中结果
     */
    public Boolean entryIsProcessing() {
        // Both checks return false for null or for any other value, such as 2.
        return Objects.equals(entryResult, (byte) 0);
    }

}
