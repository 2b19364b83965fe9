package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklPolyMerchantResponse.
 * Answer of the poly platform to a Lakala poly apply/update.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LklPolyMerchantResponse extends GenerateResponse {
    private String merchantNum;
    private String isvId;
    private String isvName;
    private String shopNo;
}
