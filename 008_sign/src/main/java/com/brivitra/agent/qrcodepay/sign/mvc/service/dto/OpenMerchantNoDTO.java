package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

/**
 * 商户编号实体
 *
 */
@Data
public class OpenMerchantNoDTO {
    //商户编号
    private String merchantNo;
    //外部商户编号
    private String outMerchantNo;
    //商户id
    private Long merchantId;
}
