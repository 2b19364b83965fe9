/*
 * Typed long identity for BestPayMchConfig; the constructor only hands the id to LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 支付商户配置Id
 * @Deprecated 该功能已废弃
 */
@Deprecated
public class BestPayMchConfigId extends LongIdentity {

    public BestPayMchConfigId(long id) {
        super(id);
    }

}
