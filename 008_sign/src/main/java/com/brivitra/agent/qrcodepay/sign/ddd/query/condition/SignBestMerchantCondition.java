/*
 * Paging condition with manager and agent ids, name and number text filters, and an
 * applicationType Byte. status is a list of Integers, so it can hold several values at once.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import java.util.List;
import lombok.Data;

@Data
public class SignBestMerchantCondition extends QueryCondition {

    private Long managerId;
    private Long agentId;
    private String merchantName;
    private List<Integer> status;
    private String subMerchant;
    private String parentMerchantName;
    private String merchantNumber;
    private String agentName;
    private Byte applicationType;
}
