/*
 * Entity for one review note on a bestpay signing, holding the related record id, creator, message
 * text and its own create and update times. All of these are fixed by the constructor and read
 * through Lombok getters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;

/**
 * 签约审核信息
 */
@Getter
@Deprecated
public class SignBestMerchantAuditMessage extends Entity<SignBestMerchantAuditMessageId> {

    /**
     * Id of the SignBestMerchant record this note belongs to.
     */
    private Long bestpay_merchant_id;
    private Long creator;
    private String message;
    private Date createTime;
    private Date updateTime;

    public SignBestMerchantAuditMessage() {
    }

    public SignBestMerchantAuditMessage(Long bestpay_merchant_id, Long creator, String message, Date createTime, Date updateTime) {
        this.bestpay_merchant_id = bestpay_merchant_id;
        this.creator = creator;
        this.message = message;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
