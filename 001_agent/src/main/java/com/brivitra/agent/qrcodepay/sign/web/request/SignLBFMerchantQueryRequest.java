/*
 * Paged merchant filter by name and a single sign status.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Data;

/**
 * Neither filter field carries a constraint, so either may be null.
 */
@Data
public class SignLBFMerchantQueryRequest extends PageRequest {
    //商户名称
    private String merchantName;
    //签约状态
    private Byte signStatus;
}
