/*
 * Carries one sign-audit message, which is the text and creator recorded for a merchant on a
 * payment channel, together with creation and update times. The fields are private and have only
 * getters, so after construction they change only by field-level copying, such as
 * SignAuditMSgRepository performs when it loads a row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 签约审核信息
 */
public class SignAuditMSg extends Entity<SignAuditMSgId> {

    private MerchantId merchantId;

    private Integer payChannelId;

    private String message;

    private Long creator;

    private Date createTime;

    private Date updateTime;

    /**
     * Both times are taken from the clock here as two separate Date objects, so they can differ
     * slightly, and nothing in this class moves updateTime forward later.
     */
    public SignAuditMSg(MerchantId merchantId, Integer payChannelId, String message, Long creator) {
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.message = message;
        this.creator = creator;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public String getMessage() {
        return message;
    }

    public Long getCreator() {
        return creator;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Empty instance, with no merchant, text or times.
     */
    public SignAuditMSg() {
    }
}
