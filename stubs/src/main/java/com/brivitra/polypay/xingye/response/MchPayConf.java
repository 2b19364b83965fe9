package com.brivitra.polypay.xingye.response;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MchPayConf.
 * A Xingye pay configuration: api code and the time a rate takes effect.
 */
@Data
public class MchPayConf {
    private String merchantId;
    private Integer payTypeId;
    private String apiCode;
    private Float billRate;
    private String rateEfficientTime;
}
