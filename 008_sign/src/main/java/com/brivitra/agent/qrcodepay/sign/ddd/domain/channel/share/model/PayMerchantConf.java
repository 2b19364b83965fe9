/*
 * Records one merchant's payment channel for a given pay type and pay entry, each held as a typed
 * value. The fields are set once in the constructor and only read afterwards, and
 * PayMerchantConfRepository turns them into a row from each enum's value and each id's number.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

/**
 * 用户商家配置支付服务
 */
public class PayMerchantConf extends Entity<PayMerchantConfId> {

    /**
     * 支付类型
     */
    private PayType payType;
    /**
     * 支付介质
     */
    private PayEntry payEntry;
    /**
     * 支付渠道id
     */
    private PayChannelId payChannelId;

    /**
     * 商户id
     */
    private MerchantId merchantId;

    /**
     * Arguments are stored as given, with no null checks, and the repository dereferences all
     * four, so they must be non-null before save or update.
     */
    public PayMerchantConf(PayType payType, PayEntry payEntry, PayChannelId payChannelId, MerchantId merchantId) {
        this.payType = payType;
        this.payEntry = payEntry;
        this.payChannelId = payChannelId;
        this.merchantId = merchantId;
    }

    public PayType getPayType() {
        return payType;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public PayChannelId getPayChannelId() {
        return payChannelId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }
}
