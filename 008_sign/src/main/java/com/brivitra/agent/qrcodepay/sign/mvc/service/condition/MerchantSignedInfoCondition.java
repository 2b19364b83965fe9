/*
 * Lombok @Data bean holding three Long merchant identifiers; boxed fields allow any to be null.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import lombok.Data;

/**
 * 进件商户的registerId、merchantId以及managerId信息
 */
@Data
public class MerchantSignedInfoCondition {
    private Long registerId;

    private Long merchantId;

    private Long managerId;

}
