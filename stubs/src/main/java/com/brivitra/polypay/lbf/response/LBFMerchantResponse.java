package com.brivitra.polypay.lbf.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LBFMerchantResponse.
 * Answer to an LBF application: the schedule (progress) of the request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LBFMerchantResponse extends GenerateResponse {
    private String requestId;
    private String schedule;
}
