/*
 * Domain entity for a MyBank merchant's WeChat channel filing result, converted both ways with the
 * persistence model InSignMyBankWechatChannel. convertToDomain builds it from a row and attaches
 * the row id, and convertToIn flattens it back, writing Status as its string value. The
 * constructor routes through updateInformation, so construction and later updates set the same
 * four fields in one place.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.partner.platform.model.InSignMyBankWechatChannel;

import java.util.Objects;

import lombok.Getter;

/**
 * 网商银行商户的微信渠道号报备结果。
 */
@Getter
public class SignMyBankWechatChannel extends Entity<SignMyBankWechatChannelId> {

    private Long merchantId;
    private String channelId;
    private Status status;
    private String wechatMerchId;
    private String failReason;

    public SignMyBankWechatChannel(Long merchantId, String channelId, Status status, String wechatMerchId, String failReason) {
        this.merchantId = merchantId;
        updateInformation(channelId, status, wechatMerchId, failReason);
    }

    /**
     * Overwrites all four fields at once, so passing null for any of them clears it; merchantId is
     * never changed after construction.
     */
    public void updateInformation(String channelId, Status status, String wechatMerchId, String failReason) {
        this.channelId = channelId;
        this.status = status;
        this.wechatMerchId = wechatMerchId;
        this.failReason = failReason;
    }

    public static SignMyBankWechatChannel convertToDomain(InSignMyBankWechatChannel in) {
        if (in == null) {
            return null;
        }
        // A status string with no matching constant becomes a null Status rather than an error.
        SignMyBankWechatChannel channel = new SignMyBankWechatChannel(in.getMerchantId(), in.getChannelId(),
                Status.getByValue(in.getStatus()), in.getWechatMerchId(), in.getFailReason());
        channel.setId(new SignMyBankWechatChannelId(in.getId()));
        return channel;
    }

    public InSignMyBankWechatChannel convertToIn() {
        InSignMyBankWechatChannel in = new InSignMyBankWechatChannel();
        // An entity that has not been persisted has no id, so the row id stays null.
        in.setId(getId() == null ? null : getId().getId());
        in.setMerchantId(merchantId);
        in.setChannelId(channelId);
        in.setStatus(status == null ? null : status.value);
        in.setWechatMerchId(wechatMerchId);
        in.setFailReason(failReason);
        return in;
    }

    /**
     * 网商返回的渠道号状态。
     */
    public enum Status {
        PROCESSING("0", "处理中"),
        SUCCESS("1", "成功"),
        FAIL("2", "失败");

        public final String value;
        public final String name;

        Status(String value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Returns null for a null value or an unknown one such as "3".
         */
        public static Status getByValue(String value) {
            for (Status s : values()) {
                if (Objects.equals(s.value, value)) {
                    return s;
                }
            }
            return null;
        }
    }
}
