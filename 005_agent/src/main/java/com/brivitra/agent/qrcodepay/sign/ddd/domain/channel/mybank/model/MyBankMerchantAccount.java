package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field. Two accounts are
 * equal only when all fields, card and certificate numbers included, match.
 */
@Data
@Deprecated
public class MyBankMerchantAccount {

    /**
     *   是否开通预付卡接入标识 0-不开通 1-开通
     */
    private Byte supportPrepayment;


    /**
     * 结账模式 可选：D0/OM 主要用于申请提现、查询 余额接口的参数
     */
    private SettleMode settleMode;

    /**
     * 接入服务类型 主要是指是否支持分期 和资金 产品明细账户类型
     */
    private Byte supportStage;

    /**
     * 对账户类别  0-对公账户 1-对私账户
     */
    private String accountType;

    /**
     * 受理网点省份 银行账户所属支行省份名称
     */
    private String branchProvince;

    /**
     * 受理网点城市 银行账户所属支行城市名称
     */
    private String branchCity;

    /**
     * 银行账户户名
     */
    private String bankCertName;

    /**
     * 开户支行
     */
    private String branchName;

    /**
     * 银行账户编号
     */
    private String bankCardNo;

    /**
     * 联系行号：银行的联行号（与branchName不一样）
     */
    private String contactLine;

    /**
     *  证件类型 1-居民身份证 9-其他证件
     */
    private String certType;

    /**
     *  证件号码 商户开户对用的 法人/经营者身份证号
     */
    private String certNo;

    /**
     * 证件地址 法人/经营者身份证上的地址
     */
    private String certHolderAddress;

    /**
     * 其它银行卡编号
     */
    private String otherBankCardNo;

}
