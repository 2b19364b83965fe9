package com.brivitra.sdkpay.request;

import lombok.Data;

/**
 * Stand-in for the maker's bank direct-connect (Swiftpass) SDK class MchPayConf.
 * Pay configuration for the bank direct (Swiftpass) gateway; the gateway URL and keys travel in it.
 */
@Data
public class MchPayConf {
    private String merchantId;
    private Integer payTypeId;
    private String apiCode;
    private Float billRate;
    private String rateEfficientTime;
    private String PARTNER_SPECIAL;
    private String SECURITY_KEY;
    private String URL;
    private String service_normal_mch_pay_conf_add;
    private String partner;
}
