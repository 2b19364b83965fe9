/*
 * Merchant opening record: merchant id and name, merchantNo, outMerchantNo, orgId and a status
 * code.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantOpenInfoDTO {

    private Long merchantId;

    private String merchantName;

    private String merchantNo;

    private String outMerchantNo;

    private String orgId;

    private Integer status;
}
