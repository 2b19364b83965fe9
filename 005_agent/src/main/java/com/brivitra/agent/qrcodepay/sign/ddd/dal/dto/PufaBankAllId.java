package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

/**
 * Ids of the three rows of one Pufa (Xingye) signing.
 */
@Data
public class PufaBankAllId {
    private Long xingyeMerchantDetailId;
    private Long xingyeMerchantId;
    private Long xingyeAccountId;
}
