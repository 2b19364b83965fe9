/*
 * Models a scan box device that belongs to a merchant and to that merchant's Chinaums signing
 * record, with a ChinaumsDeviceId as its identity through the Entity base. The three-argument
 * constructor creates a new device and stamps both times with the current moment. The
 * five-argument constructor rebuilds a stored device and keeps the times it is given. After
 * construction, only the device code can change.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * @Description: 银联扫码盒子
 */
@Deprecated
public class ChinaumsDevice extends Entity<ChinaumsDeviceId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;
    /**
     * 签约银联商户id
     */
    private SignChinaumsMerchantId signChinaumsMerchantId;
    /**
     * 扫码盒子编码
     */
    private String deviceCode;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    public ChinaumsDevice(MerchantId merchantId, SignChinaumsMerchantId signChinaumsMerchantId, String deviceCode) {
        this.merchantId = merchantId;
        this.signChinaumsMerchantId = signChinaumsMerchantId;
        this.deviceCode = deviceCode;
        this.updateTime = new Date();
        this.createTime = new Date();
    }

    /**
     * Replaces the device code and accepts any value, null included.
     */
    public void updateDevice(String deviceCode){
        this.deviceCode = deviceCode;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public SignChinaumsMerchantId getSignChinaumsMerchantId() {
        return signChinaumsMerchantId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Rebuilds a stored device: every field, including both timestamps, is taken as given and
     * nothing is generated.
     */
    public ChinaumsDevice(MerchantId merchantId, SignChinaumsMerchantId signChinaumsMerchantId, String deviceCode,
            Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.signChinaumsMerchantId = signChinaumsMerchantId;
        this.deviceCode = deviceCode;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
