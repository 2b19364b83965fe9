/*
 * Holds one merchant's signing status for two payment channels; the int statuses read as 0 when
 * never set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class MerchantSignStatus {

    private String merchantId;
//    商户名称
    private String merchantName;
//    网商银行签约状态
    private int myBankStatus ;
//    翼支付签约状态
    private int bestStatus;
}
