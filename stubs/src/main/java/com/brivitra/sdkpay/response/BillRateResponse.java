package com.brivitra.sdkpay.response;

import com.brivitra.sdkpay.request.MchPayConf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's bank direct-connect (Swiftpass) SDK class BillRateResponse.
 * Answer to a direct rate change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BillRateResponse extends GenerateResponse {
    private MchPayConf mchPayConf;
}
