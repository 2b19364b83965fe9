/*
 * Holds whether one merchant is signed on one payment channel, as a Status whose byte code is the
 * stored form. signed() and unSigned() only change the in-memory field, and
 * PayMerchantChannelRepository maps it to and from a row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import org.apache.commons.lang3.Validate;

public class PayMerchantChannel extends Entity<PayMerchantChannelId> {

    /**
     * This is a raw Integer rather than a PayChannelId as in PayMerchantConf, and the repository
     * copies it to and from the row unchanged.
     */
    private Integer payChannelId;

    private MerchantId merchantId;

    private Status signed;

    public void signed() {
        this.signed = Status.SIGNED;
    }

    public void unSigned() {
        this.signed = Status.NO_SIGNED;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Status getSigned() {
        return signed;
    }

    /**
     * No checks are made here, so a null status is allowed, and the repository then sets no
     * isSigned value on the row.
     */
    public PayMerchantChannel(Integer payChannelId, MerchantId merchantId, Status signed) {
        this.payChannelId = payChannelId;
        this.merchantId = merchantId;
        this.signed = signed;
    }

    public enum Status {
        /**
         * 已签约
         */
        SIGNED("已签约", (byte) 0),
        /**
         * 未签约
         */
        NO_SIGNED("未签约", (byte) 1);

        public final String name;

        public final Byte value;

        Status(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Maps a stored byte back to its constant by calling equals on the boxed value, so (byte)
         * 1 gives NO_SIGNED. A null argument throws NullPointerException from Validate.notNull,
         * and a code with no match, such as 2, throws IllegalArgumentException.
         */
        public static Status getWxStatus(Byte currentWxStatus) {
            Validate.notNull(currentWxStatus);
            for (Status status : Status.values()) {
                if (status.value.equals(currentWxStatus)) {
                    return status;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }

    }
}
