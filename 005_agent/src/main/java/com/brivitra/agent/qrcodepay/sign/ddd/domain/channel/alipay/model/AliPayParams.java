/*
 * Holds string values for one Alipay request: apply, isv, store and request ids, an audit status
 * and an error message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import lombok.Data;

@Data
public class AliPayParams {

    private String applyId;
    private String isvUid;
    private String errorMsg;
    private String auditStatus;
    private String storeId;
    private String requestId;
}
