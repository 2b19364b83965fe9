package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestProdQueryResponse.
 * Answer to a Bestpay product signing query.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestProdQueryResponse extends BestPayGenerateResponse {
    private Result result;

    @Data
    public static class Result {
        private String status;
        private String systemOutRemark;
    }
}
