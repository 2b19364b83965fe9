/*
 * Models one MyBank merchant service fee as a pay channel and settlement cycle with a rate, and
 * converts it to the persistence record. updateFee copies a new rate onto an existing fee when
 * both keys match, and convertToInEntity writes the enums as their string codes; the nested enums
 * map those codes back to constants.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.partner.platform.model.InSignMyBankFee;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * 网商银行服务费率: 支付渠道 + 结算周期 + 费率。
 */
@Getter
@Setter
public class MyBankServiceFee {

    private Long id;
    private Long merchantId;
    private ChannelType channelType;
    private FeeType feeType;
    private BigDecimal feeValue;

    public MyBankServiceFee(Long merchantId, ChannelType channelType, FeeType feeType, BigDecimal feeValue) {
        // A new fee has no id yet, so it delegates with a null id.
        this(null, merchantId, channelType, feeType, feeValue);
    }

    public MyBankServiceFee(Long id, Long merchantId, ChannelType channelType, FeeType feeType, BigDecimal feeValue) {
        this.id = id;
        this.merchantId = merchantId;
        this.channelType = channelType;
        this.feeType = feeType;
        this.feeValue = feeValue;
    }

    /**
     * Takes the fee value of the new fee with the same channel and fee type, if there is one.
     */
    public void updateFee(java.util.List<MyBankServiceFee> newFees) {
        // Scans the whole list without stopping, so if several entries share this channel and fee
        // type the last one's value wins. A list with no match leaves the value unchanged, and a
        // null list throws.
        for (MyBankServiceFee fee : newFees) {
            // Enum constants are compared by identity; an entry with a null channel or fee type
            // only matches a fee whose own key is null too.
            if (fee.channelType == channelType && fee.feeType == feeType) {
                this.feeValue = fee.feeValue;
            }
        }
    }

    public InSignMyBankFee convertToInEntity() {
        InSignMyBankFee in = new InSignMyBankFee();
        in.setId(id);
        in.setMerchantId(merchantId);
        // Null enums are stored as null; otherwise ALIPAY is stored as 02 and T1 as T1, for
        // example.
        in.setChannelType(channelType == null ? null : channelType.code);
        in.setFeeType(feeType == null ? null : feeType.code);
        in.setFeeValue(feeValue);
        return in;
    }

    /**
     * 网商银行支付渠道; toString 给出接口所用的代码。
     */
    public enum ChannelType {
        WECHAT("01"),
        ALIPAY("02");

        public final String code;

        ChannelType(String code) {
            this.code = code;
        }

        public static ChannelType getChannelTypeByCode(String code) {
            for (ChannelType t : values()) {
                if (Objects.equals(t.code, code)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Returning the code means string concatenation or formatting of a ChannelType gives 01 or
         * 02 rather than the constant name.
         */
        @Override
        public String toString() {
            return code;
        }
    }

    /**
     * 结算周期。
     */
    public enum FeeType {
        T0("T0"),
        T1("T1");

        public final String code;

        FeeType(String code) {
            this.code = code;
        }

        /**
         * An unknown code, for example T2, or null returns null.
         */
        public static FeeType getFeeTypeByCode(String code) {
            for (FeeType t : values()) {
                if (Objects.equals(t.code, code)) {
                    return t;
                }
            }
            return null;
        }
    }
}
