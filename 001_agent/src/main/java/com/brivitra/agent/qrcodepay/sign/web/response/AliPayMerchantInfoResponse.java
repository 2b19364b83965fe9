package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliPayMerchantInfoResponse {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String isvName;
    private Byte signStatus;
    private Byte openShopStatus;
    private String address;
    private String mainShopName;
    private String branchShopName;
    private String contactNumber;
    private String errorMsg;
}
