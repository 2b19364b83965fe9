/*
 * Holds one product signing form as a mutable bean, with getters, setters, equals, hashCode and
 * toString generated by Lombok's @Data. Bean Validation rules apply only when a validator is run
 * on the object: merchantId and beginDate must be non-null, and threePartsUrl may be null, but an
 * empty string fails its 1 to 50 length rule. A new instance has settlementType 1 and every other
 * field null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.groups.Default;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SignBestPolyFormProdCommand {
    /**
     * No constraint is declared here, so a null id passes validation.
     */
    private Long id;
    /**
     * 商户id
     */
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    /**
     * 好易联商户号
     */
    private String merchantCode;
    /**
     * 保存进件报文请求后的日志号
     */
    private String traceLogId;
    /**
     * 商户类型
     */
    private String merchantType;
    /**
     * 解决方案编号，必传，固定传666666
     */
    private String solutionNo;
    /**
     * 续签标识，必传，10表示正常签约，01表示续签
     */
    private String renewFlag;
    /**
     * 生效时间，必传
     */
    @NotNull(message = "生效时间不能为空")
    private String beginDate;
    /**
     * 生效结束时间，如果签约为无固定周期，请传2099-12-31
     */
    private String endDate;
    /**
     * 支付方式，必传
     */
    private String paytool;
    /**
     * 单笔限额，必传
     */
    private Double billingValue;
    /**
     * 默认费率类型,必传，01 按百分比，02 按年的固定收费， 03按月的固定收费，04 按日的固定收费
     */
    private String defaultFeemode;
    /**
     * 默认费率，必传
     */
    private String defaultBillingmode;
    /**
     * 默认费率数值，必传
     */
    private Double defaultBillingvalue;
    /**
     * 组合的费率类型,选传，01 按百分比，02 按年的固定收费， 03按月的固定收费，04 按日的固定收费,组合支付方式必传
     */
    private String mixpayFeemode;
    /**
     * 组合的费率，选传,组合支付方式必传
     */
    private String mixpayBillingmode;
    /**
     * 组合的费率数值，选传,组合支付方式必传
     */
    private Double mixpayBillingvalue;
    /**
     * 扫码通协议的扫码url，选传，微信和支付宝都是扫码类型的时候需传该字段
     */
    @Length( min = 1, max = 50, message = "三联单协议扫描件地址长度不合法" ,groups = Default.class)
    private String threePartsUrl;
    /**
     * 商户授权人授权日期，选传
     */
    private String authDate;
    /**
     * 授权人签名，选传
     */
    private String authPlatform;
    /**
     * 交易的商品名称，必传
     */
    private String productName;
    /**
     * 商户签名，必传
     */
    private String agreementName;
    /**
     * 协议书url
     */
    private String agreementUrl;

    /**
     * Kept as a Date, while beginDate and endDate are strings whose format nothing here checks.
     */
    private Date createTime;

    private Date updateTime;

    /**
     * Has no default, so it stays null until set.
     */
    private Integer status;
    /**
     * 结算类型(1-T1，2-D0)
     */
    private Byte settlementType = 1;
}
