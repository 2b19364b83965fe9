/*
 * Carries an int type and an optional merchant id for a query, with Lombok equality over both
 * fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class QueryFulllistRequest {
    private int type;
    private Long merchantId;

    /**
     * Leaves merchantId null, so the resulting request is unequal under equals to one built with
     * the same type and a merchant id.
     */
    public QueryFulllistRequest(int type) {
        this.type = type;
    }

    public QueryFulllistRequest(int type, Long merchantId) {
        this.type = type;
        this.merchantId = merchantId;
    }

    public int getType() {
        return type;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
