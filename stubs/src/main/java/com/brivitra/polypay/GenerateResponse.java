package com.brivitra.polypay;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class GenerateResponse.
 * Common answer of every poly pay call: isSuccess "T"/"F", error code and message.
 */
@Data
public class GenerateResponse {
    private String isSuccess;
    private String errorCode;
    private String errorMsg;
}
