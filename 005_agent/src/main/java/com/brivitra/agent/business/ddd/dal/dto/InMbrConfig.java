/*
 * A member card configuration tied to one merchant: a stored-value switch, recharge and score
 * rules, the card's look and texts, a gift score and coupon, a sync switch, and create and update
 * times.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * InMbrConfig.
 */
@Data
public class InMbrConfig {
    private Integer storedFunc;
    private Long id;
    private Byte customRecharge;
    private Integer subscribePnGiftScore;
    private Integer cardConsumerGrantScore;
    private Date updateTime;
    private Date createTime;
    private Long merchantId;
    private Integer cardCoverChoice;
    private String cardColour;
    private String cardPicture;
    private String cardName;
    private String contactNumber;
    private String cardPrivilegeExplain;
    private String cardUseNotice;
    /**
     * Unlike the Integer score fields above, the gift score is a BigDecimal, so it can hold
     * fractions.
     */
    private BigDecimal giftScore;
    private Long giftMbrCouponId;
    private Integer wxSyncSwitch;
}
