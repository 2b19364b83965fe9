/*
 * Mutable product-sign request holding a merchant id, a fee string and an offline agreement path.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

@Data
public class MctProdOrgSignProdReqCommand {
    private Long merchantId;
    private String fee;
    private String offlineAgreementPath;
}
