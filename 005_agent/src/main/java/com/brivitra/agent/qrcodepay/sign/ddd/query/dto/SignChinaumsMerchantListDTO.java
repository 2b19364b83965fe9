/*
 * List row: ids, merchant name, chinaumsNumber, status byte and creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignChinaumsMerchantListDTO {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String chinaumsNumber;
    private Byte status;
    private Date createTime;
}
