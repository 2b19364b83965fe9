/*
 * Query for the merchant payment-signing list, filtered by agent and merchant name, and carrying
 * the client version and paging.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

/**
 * 商户支付签约列表查询，条件按名复制到 MerchantSignedCondition；分页默认第1页、每页20条
 */
@Data
public class MerchantSignedListRequest {

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 客户端版本，如 2.1.0；为空或主版本号小于2时按老版本处理
     */
    private String version;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * These plain int defaults apply when the request leaves paging out, giving page 1 with 20
     * items per page.
     */
    private int pageNumber = 1;

    private int pageSize = 20;
}
