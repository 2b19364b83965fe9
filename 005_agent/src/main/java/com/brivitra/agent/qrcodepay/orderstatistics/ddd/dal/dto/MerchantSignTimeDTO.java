package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import lombok.Data;

import java.util.Date;

/**
 * 商户签约时间
 */
@Data
public class MerchantSignTimeDTO {

    /**
     * 微信签约时间
     */
    private Date wxSignTime;

    /**
     * 支付宝签约时间
     */
    private Date aliSignTime;

    /**
     * 支付签约时间
     */
    private Date cjSignTime;
}
