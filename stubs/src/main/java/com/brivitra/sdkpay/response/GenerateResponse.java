package com.brivitra.sdkpay.response;

import lombok.Data;

/**
 * Stand-in for the maker's bank direct-connect (Swiftpass) SDK class GenerateResponse.
 * Common answer of the bank direct gateway: isSuccess "T"/"F" and error message.
 */
@Data
public class GenerateResponse {
    private String isSuccess;
    private String errorCode;
    private String errorMsg;
}
