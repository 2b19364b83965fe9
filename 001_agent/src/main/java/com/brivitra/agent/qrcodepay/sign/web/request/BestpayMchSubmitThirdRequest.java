/*
 * Holds the third-step bank settlement fields of a Bestpay merchant submission, each limited by
 * Bean Validation annotations. Every field except id and otherInfo is required. Text fields need
 * at least one character, with caps ranging from 20 to 45, and accountType must lie between 1 and
 * 2. otherInfo may be null or up to 1024 characters.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

/**
 * 翼支付商户进件第3步参数
 */
@Data
public class BestpayMchSubmitThirdRequest {

    /**
     * Carries no annotation, so validation accepts null here while merchantId must be present.
     */
    private Long id;

    /**
     * 商户ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 开户银行
     */
    @Length(min = 1, max = 45, message = "开户银行未正确填写")
    @NotNull(message = "开户银行为必填信息")
    private String bank;

    /**
     * 银行账户号
     */
    @Length(min = 1, max = 30, message = "银行账户号未正确填写")
    @NotNull(message = "银行账户号为必填信息")
    private String bankAccountNumber;

    /**
     * 开户联行号
     */
    @Length(min = 1, max = 20, message = "开户联行号未正确填写")
    @NotNull(message = "开户联行号为必填信息")
    private String accountNumber;

    /**
     * 账户名称
     */
    @Length(min = 1, max = 20, message = "账户名称未正确填写")
    @NotNull(message = "账户名称为必填信息")
    private String accountName;

    /**
     * 账户类型
     */
    @Range(min = 1, max = 2, message = "账户类型未正确填写")
    @NotNull(message = "账户类型为必填信息")
    private Integer accountType;

    /**
     * 开户行地址
     */
    @Length(min = 1, max = 45, message = "开户行地址未正确填写")
    @NotNull(message = "开户行地址为必填信息")
    private String bankAddress;

    /**
     * 其他信息
     */
    @Length(max = 1024, message = "其他信息未正确填写")
    private String otherInfo;

    /**
     * 开户支行
     */
    @Length(min = 1, max = 20, message = "开户支行未正确填写")
    @NotNull(message = "开户支行为必填信息")
    private String subBranch;
}
