package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryProvinceCityResponse.
 * Answer to a Bestpay province or city list query.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestQueryProvinceCityResponse extends BestPayGenerateResponse {
    private List<SignBestQueryProvinceCityDTO> result;
}
