/*
 * Holds one merchant's merchant-mode signing record: the owning merchant, its merchant number, its
 * data key and transaction key, and creation and update times. The four-argument constructor
 * creates a new record stamped with the current time. The six-argument constructor rebuilds a
 * stored record with its saved times. The class has no setters of its own, so field values are
 * fixed once constructed and only the id can be assigned later through the inherited setId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 翼支付签约商户商户签约信息
 */
@Deprecated
public class SignBestMerchantMerchantConfig extends Entity<SignBestMerchantMerchantConfigId> {
    /**
     * 商户id
     */
    private MerchantId merchantId;
    /**
     * 商户号
     */
    private String merchantNumber;
    /**
     * 数据秘钥
     */
    private String dataKey;
    /**
     * 交易秘钥
     */
    private String transactionKey;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * Builds a new record with no id. createTime and updateTime each get their own new Date(), so
     * the two can differ by a millisecond.
     */
    public SignBestMerchantMerchantConfig(MerchantId merchantId, String merchantNumber, String dataKey, String transactionKey) {
        this.merchantId = merchantId;
        this.merchantNumber = merchantNumber;
        this.dataKey = dataKey;
        this.transactionKey = transactionKey;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Rebuilds a record from stored values. SignBestMerchantMerchantConfigRepository calls this
     * and then attaches the id with setId. Both times are kept exactly as passed.
     */
    public SignBestMerchantMerchantConfig(MerchantId merchantId, String merchantNumber, String dataKey, String transactionKey, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.merchantNumber = merchantNumber;
        this.dataKey = dataKey;
        this.transactionKey = transactionKey;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
