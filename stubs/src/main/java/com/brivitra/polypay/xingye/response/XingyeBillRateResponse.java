package com.brivitra.polypay.xingye.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class XingyeBillRateResponse.
 * Answer to a Xingye rate change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class XingyeBillRateResponse extends GenerateResponse {
    private MchPayConf mchPayConf;
}
