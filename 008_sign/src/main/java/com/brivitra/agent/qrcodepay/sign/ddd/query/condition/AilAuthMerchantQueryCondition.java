package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString. The three ids are the caller's
 * identity markers; id and merchantId narrow the list to one sign record.
 */
@Data
public class AilAuthMerchantQueryCondition extends QueryCondition {

    private String merchantName;

    private List<Byte> signStatusList;
    /*
     * 身份标识
     */
    private Long managerId;
    /*
     * 身份标识
     */
    private Long agentId;
    /*
     * 身份标识
     */
    private Long subAgentId;
    /*
     * 签约记录id
     */
    private Long id;
    /*
     * 商户id
     */
    private Long merchantId;

}
