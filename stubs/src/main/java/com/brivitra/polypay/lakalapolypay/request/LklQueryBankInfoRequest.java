package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.lakalapolypay.response.LklQueryBankInfoResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklQueryBankInfoRequest.
 * Lakala poly bank branch search, by opening-bank number or by name.
 */
@Data
public class LklQueryBankInfoRequest implements PolyRequest<LklQueryBankInfoResponse> {
    private String appId;
    private String nonceStr;
    private String openningBank;
    private String bankName;
}
