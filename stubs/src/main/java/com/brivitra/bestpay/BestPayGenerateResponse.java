package com.brivitra.bestpay;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class BestPayGenerateResponse: common
 * answer of every Bestpay call (success flag, error code and message).
 */
@Getter
@Setter
@ToString
public class BestPayGenerateResponse {
    private Boolean success;
    private String errorCode;
    private String errorMsg;

    public Boolean isSuccess() {
        return success;
    }
}
