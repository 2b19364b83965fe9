package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

/**
 * 网商银行第二步命令
 *
 */
@Data
public class SubmitMyBankSecondStepCommand {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 是否支持预付
     */
    private Byte supportPrepayment;

    /**
     * 清算模式
     */
    private String settleMode;

    /**
     * 支付宝T+1费率
     */
    private String aliT1Fee;

    /**
     * 微信T1费率
     */
    private String wxT1Fee;

    /**
     * 他行卡卡号
     */
    private String otherBankCardNo;

    /**
     * 账户类型
     */
    private String accountType;

    /**
     * 分支行所在省份
     */
    private String branchProvince;

    /**
     * 分支行所在城市
     */
    private String branchCity;

    /**
     * 开户银行证件姓名
     */
    private String bankCertName;

    /**
     * 开户银行支行名称
     */
    private String branchName;

    /**
     * 银行账户
     */
    private String bankCardNo;

    /**
     * 联行号
     */
    private String contactLine;

    /**
     * 证件类型
     */
    private String certType;

    /**
     * 证件号
     */
    private String certNo;

    /**
     * 开户证件户籍地址
     */
    private String certHolderAddress;

    /**
     * 支持分期
     */
    private Byte supportStage;

}
