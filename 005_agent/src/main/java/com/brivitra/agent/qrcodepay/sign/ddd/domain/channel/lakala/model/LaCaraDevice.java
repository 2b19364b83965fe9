/*
 * Holds one merchant's device record, linked to a Lakala sign-up entry through signLaCaraId. It is
 * built whole through the constructor, which LaCaraDeviceRepository uses when loading a stored
 * row. After that, of its own fields only the device code can change, through updateDevice.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

@Deprecated
public class LaCaraDevice extends Entity<LaCaraDeviceId> {

    private Long merchantId;

    private Long signLaCaraId;

    private String deviceCode;

    private Date createTime;

    private Date updateTime;

    /**
     * 修改设备信息
     */
    public void updateDevice( String deviceCode){
        this.deviceCode = deviceCode;
    }


    public Long getMerchantId() {
        return merchantId;
    }

    public Long getSignLaCaraId() {
        return signLaCaraId;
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
     * The entity id is not a constructor argument, so callers such as
     * LaCaraDeviceRepository.fromId attach it afterwards with setId.
     */
    public LaCaraDevice(Long merchantId, Long signLaCaraId, String deviceCode, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.signLaCaraId = signLaCaraId;
        this.deviceCode = deviceCode;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
