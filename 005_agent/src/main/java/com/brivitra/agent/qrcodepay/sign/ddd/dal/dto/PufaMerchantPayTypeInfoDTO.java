/*
 * Describes one pay type row: status, merchant and api codes, two pay type ids and a Byte flag for
 * a WeChat public account.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class PufaMerchantPayTypeInfoDTO {

    private Integer status;
    private String mchId;
    private String apiCode;
    private String payTypeId;
    private Byte isHaveWxPublic;
    private Long xyPayTypeId;
    private Long id;
}
