package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklRefreshMerchantResponse.
 * Lakala poly merchant state: status 1 auditing, 2 approved, 3 refused.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LklRefreshMerchantResponse extends GenerateResponse {
    private String merchantNum;
    private String status;
}
