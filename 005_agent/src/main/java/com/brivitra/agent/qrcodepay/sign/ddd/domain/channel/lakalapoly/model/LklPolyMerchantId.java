/*
 * Wraps a Long as the identity type of LklPolyMerchant by passing it to LongIdentity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import com.brivitra.dddbase.LongIdentity;

/**
* 拉卡拉聚合商户记录信息 id
*
*/
@Deprecated
public class LklPolyMerchantId extends LongIdentity {
    public LklPolyMerchantId(Long id) {
        super(id);
    }
}
