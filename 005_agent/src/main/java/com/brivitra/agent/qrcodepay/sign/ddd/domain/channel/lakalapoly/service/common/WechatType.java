/*
 * Lists fee kinds for WeChat Pay, Alipay wallet and UnionPay wallet debit and credit cards, each
 * with a Chinese label.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common;

@Deprecated
public enum WechatType {

    /**
     * 微信支付手续费
     */
    WECHAT_PAY_FEE("微信支付手续费"),
    /**
     * 支付宝钱包手续费
     */
    ALIPAY_WALLET_FEE("支付宝钱包手续费"),
    /**
     * 银联钱包借记卡手续费
     */
    UNIONPAY_WALLET_DEBIT_FEE("银联钱包借记卡手续费"),
    /**
     * 银联钱包贷记卡手续费
     */
    UNIONPAY_WALLET_CREDIT_FEE("银联钱包贷记卡手续费"),
    ;

    public String desc;


    WechatType(String desc) {
        this.desc = desc;
    }

}
