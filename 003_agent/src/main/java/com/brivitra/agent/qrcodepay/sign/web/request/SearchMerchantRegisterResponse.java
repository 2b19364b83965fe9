/*
 * Lombok's Data generates the accessors that by-name copying needs, so renaming a field here stops
 * it from receiving its value from MerchantRegisterDTO.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

import java.util.Date;

/**
 * 入驻申请列表项，属性从 MerchantRegisterDTO 按名复制
 */
@Data
public class SearchMerchantRegisterResponse {

    /**
     * 入驻申请id
     */
    private Long registerId;

    /**
     * 商户编号
     */
    private String merchantNo;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 入驻状态
     */
    private Integer status;

    /**
     * 入驻地址
     */
    private String enteringUrl;

    private Date createTime;
}
