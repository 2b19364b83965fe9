/*
 * Long-valued identity for ChinaumsDevice, which stores the id through LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * @Description: 银联扫码盒子
 */
@Deprecated
public class ChinaumsDeviceId extends LongIdentity {
    public ChinaumsDeviceId(long id) {
        super(id);
    }
}
