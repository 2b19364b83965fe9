package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

/**
 * 修改商户签约信息命令(代理商)
 *
 */
@Data
public class MerchantSignModifyAdaptCommand {

    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 支付宝费率
     */
    private Float aliFee;
    /**
     * 微信费率
     */
    private Float wechatFee;
    /**
     * 银联费率l1
     */
    private Float unionpayFeeL1;
    /**
     * 银联费率l2
     */
    private Float unionpayFeeL2;
    /**
     * 提现银行卡号
     */
    private String accountBankNo;
    /**
     * 开户银行
     */
    private String accountBank;
    /**
     * 开户省份编码
     */
    private String accountBankProvince;
    /**
     * 开户城市编码
     */
    private String accountBankCity;
    /**
     * 开户支行名字
     */
    private String accountBranchBankName;
    /**
     * 预留手机号
     */
    private String accountReserveMobile;
    /**
     * 银行卡正面照
     */
    private String bankCardFrontUrl;
    /**
     * 银行卡正面照KEY值
     */
    private String bankCardFrontKey;
    /**
     * 操作人ID
     */
    private Long managerId;
}
