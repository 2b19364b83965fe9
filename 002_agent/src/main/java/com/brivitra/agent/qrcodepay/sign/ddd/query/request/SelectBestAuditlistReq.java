/*
 * Holds one boxed Long identifier for a query; the no-argument constructor leaves it null, and
 * Lombok's equals and hashCode treat two null identifiers as equal.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class SelectBestAuditlistReq {
    private Long signBestMerchantId;

    public SelectBestAuditlistReq(Long signBestMerchantId) {
        this.signBestMerchantId = signBestMerchantId;
    }

    public Long getSignBestMerchantId() {
        return signBestMerchantId;
    }

    public void setSignBestMerchantId(Long signBestMerchantId) {
        this.signBestMerchantId = signBestMerchantId;
    }
}
