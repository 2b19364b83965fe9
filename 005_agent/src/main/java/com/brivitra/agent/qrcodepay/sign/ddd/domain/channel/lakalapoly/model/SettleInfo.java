/*
 * Holds settlement account details and fee rates for each wallet, with Lombok accessors and a
 * no-arg constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SettleInfo {

    private BigDecimal unionpayWalletFee;
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
    private String accountNo;
    private String accountName;
    private Byte accountKind;
    private String idCard;
    private String settlePeriod;
    /**
     * Every instance starts at 0.078, built from a string so the BigDecimal keeps exactly that
     * value with scale 3; neither constructor changes it, so only the setter does.
     */
    private BigDecimal debitRate = new BigDecimal("0.078");
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;

    /**
     * The parameter order differs from the field order: unionpayWalletFee comes last here although
     * it is declared first, so positional arguments must follow this list.
     */
    public SettleInfo(String openningBankNo, String openningBankName, String clearingBankNo, String accountNo, String accountName, Byte accountKind, String idCard, String settlePeriod, BigDecimal wechatPayFee, BigDecimal alipayWalletFee, BigDecimal unionpayWalletFee) {
        this.openningBankNo = openningBankNo;
        this.openningBankName = openningBankName;
        this.clearingBankNo = clearingBankNo;
        this.accountNo = accountNo;
        this.accountName = accountName;
        this.accountKind = accountKind;
        this.idCard = idCard;
        this.settlePeriod = settlePeriod;
        this.wechatPayFee = wechatPayFee;
        this.alipayWalletFee = alipayWalletFee;
        this.unionpayWalletFee = unionpayWalletFee;
    }
}
