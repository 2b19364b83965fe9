/*
 * Stores a merchant's channel merchant number together with the two key strings used for data and
 * message encryption. One constructor builds a new configuration and stamps both times with the
 * current moment. The other restores stored values exactly as given. Only the merchant number can
 * change afterwards.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 翼支付商户配置
 *
 */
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
     * 数据信息加密密钥
     */
    private String dataKey;
    /**
     * 报文加密密钥key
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
     * Both times come from separate new Date() calls, so they can differ by a few milliseconds.
     */
    public SignBestMerchantMerchantConfig(MerchantId merchantId, String merchantNumber, String dataKey, String transactionKey) {
        this.merchantId = merchantId;
        this.merchantNumber = merchantNumber;
        this.dataKey = dataKey;
        this.transactionKey = transactionKey;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Changes the number without touching updateTime, so the stored update time stays at its
     * earlier value.
     */
    public void updateMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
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
     * Used when reloading from storage, so the given times are kept rather than reset.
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
