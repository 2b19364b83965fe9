package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryProvinceCityNameResponse.
 * Answer to a Bestpay province/city name lookup.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestQueryProvinceCityNameResponse extends BestPayGenerateResponse {
    private Result result;

    @Data
    public static class Result {
        private String provinceName;
        private String cityName;
    }
}
