/*
 * Holds a payment choice as a channel id, an entry and a type, and the full constructor rejects a
 * missing channel or entry.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

import org.springframework.util.Assert;

public class Pay {
    private PayChannelId payChannelId;
    private PayEntry payEntry;
    private PayType payType;

  

    /**
     * Spring's Assert throws IllegalArgumentException when the channel id or entry is null, but
     * payType is not checked, so it may be null.
     */
    public Pay(PayChannelId payChannelId, PayEntry payEntry, PayType payType) {
        Assert.notNull(payChannelId, "支付渠道不能为空");
        Assert.notNull(payEntry, "支付入口不能为空");
        this.payChannelId = payChannelId;
        this.payEntry = payEntry;
        this.payType = payType;
    }

    public PayChannelId getPayChannelId() {
        return payChannelId;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayChannelId(PayChannelId payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    /**
     * The no-argument constructor and the setters skip those checks, so fields set this way can be
     * null.
     */
    public Pay() {
    }
}
