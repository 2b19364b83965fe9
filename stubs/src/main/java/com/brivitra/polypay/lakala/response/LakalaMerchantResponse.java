package com.brivitra.polypay.lakala.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LakalaMerchantResponse.
 * Answer to a Lakala direct application: the request id the later notify refers to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LakalaMerchantResponse extends GenerateResponse {
    private String requestId;
}
