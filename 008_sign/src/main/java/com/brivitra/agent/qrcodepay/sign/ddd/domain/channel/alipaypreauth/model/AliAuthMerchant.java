/*
 * Holds one merchant's pre-authorisation signing record and moves its status. submit sets
 * AUDITING, reject sets REFUSED, and signed sets APPROVED while storing the ISV id, ISV name and
 * merchant number; each of them also stamps updateTime with the current time. None of them checks
 * the status it starts from, so the order of calls is left to the caller. convertToDomain and
 * convertToIn map the model field by field to and from the InSignAliAuthMerchant row, and the
 * repository loads and saves through them.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.partner.platform.model.InSignAliAuthMerchant;

import java.util.Date;

import lombok.Getter;

/**
 * 支付宝预授权签约商户: 提交审核 -> 已签约 (记下 ISV 和商户号) 或被驳回。
 */
@Getter
public class AliAuthMerchant {

    private AliAuthMerchantId id;
    private MerchantId merchantId;
    private Integer payChannelId;
    private AliSignStatus signStatus;
    private Long isvId;
    private String isvName;
    private String merchantNum;
    private Date createTime;
    private Date updateTime;

    /**
     * 提交审核: 进入审核中。
     */
    public void submit() {
        this.signStatus = AliSignStatus.AUDITING;
        this.updateTime = new Date();
    }

    public void reject() {
        this.signStatus = AliSignStatus.REFUSED;
        this.updateTime = new Date();
    }

    public void signed(Long isvId, String isvName, String merchantNum) {
        this.isvId = isvId;
        this.isvName = isvName;
        this.merchantNum = merchantNum;
        this.signStatus = AliSignStatus.APPROVED;
        this.updateTime = new Date();
    }

    /**
     * A null row returns null. A null merchant id stays null, but the row id is always wrapped,
     * even when it is null. A status byte with no matching constant becomes a null status.
     */
    public static AliAuthMerchant convertToDomain(InSignAliAuthMerchant in) {
        if (in == null) {
            return null;
        }
        AliAuthMerchant m = new AliAuthMerchant();
        m.id = new AliAuthMerchantId(in.getId());
        m.merchantId = in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId());
        m.payChannelId = in.getPayChannelId();
        m.signStatus = AliSignStatus.getByCode(in.getSignStatus());
        m.isvId = in.getIsvId();
        m.isvName = in.getIsvName();
        m.merchantNum = in.getMerchantNum();
        m.createTime = in.getCreateTime();
        m.updateTime = in.getUpdateTime();
        return m;
    }

    /**
     * The reverse of convertToDomain: null value objects become null columns, and the status is
     * stored as its byte code, so APPROVED becomes 3.
     */
    public InSignAliAuthMerchant convertToIn() {
        InSignAliAuthMerchant in = new InSignAliAuthMerchant();
        in.setId(id == null ? null : id.getId());
        in.setMerchantId(merchantId == null ? null : merchantId.getId());
        in.setPayChannelId(payChannelId);
        in.setSignStatus(signStatus == null ? null : signStatus.code);
        in.setIsvId(isvId);
        in.setIsvName(isvName);
        in.setMerchantNum(merchantNum);
        in.setCreateTime(createTime);
        in.setUpdateTime(updateTime);
        return in;
    }
}
