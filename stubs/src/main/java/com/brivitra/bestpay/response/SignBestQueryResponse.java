package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryResponse.
 * Answer to a Bestpay merchant lookup.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestQueryResponse extends BestPayGenerateResponse {
    private Result result;

    @Data
    public static class Result {
        private String status;
        private String systemOutRemark;
        private String operatorNo;
        private String merchantCode;
    }
}
