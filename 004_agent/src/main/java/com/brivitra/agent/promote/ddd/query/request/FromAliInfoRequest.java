/*
 * Bundles a store code, a store id and a merchant id into one query payload with Lombok-generated
 * accessors.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FromAliInfoRequest {

    private String storeCode;
    /**
     * Unlike the Long storeId in AppStoreInfoRequest, this store id is held as a String.
     */
    private String storeId;
    private Long merchantId;

    public FromAliInfoRequest(String storeCode, String storeId, Long merchantId) {
        this.storeCode = storeCode;
        this.storeId = storeId;
        this.merchantId = merchantId;
    }
}
