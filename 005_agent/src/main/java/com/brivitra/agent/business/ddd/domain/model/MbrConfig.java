/*
 * Member configuration entity for one merchant. It holds the stored-value and custom recharge
 * switches, the gift score settings, the card cover and card texts, the gift coupon link and
 * wxSyncSwitch. The three constructors cover reloading a full row, reloading only the recharge and
 * score fields, and creating a new card configuration. Mutators either replace all card fields
 * together through update(...), or change one setting and then call the inherited no-argument
 * update(). Both the creating constructor and update(...) put wxSyncSwitch back to OFF, so
 * setWxSyncSwitch must run after them if sync is to be on.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;

import java.math.BigDecimal;
import java.util.Date;

/***
 * 会员 配置 领域模型
 *
 */
public class MbrConfig extends Entity<MbrConfigId> {

    private MerchantId merchantId;
    /** 自定义充值状态 */
    private CustomRecharge customRecharge;
    /** 关注赠送积分 */
    private Integer subscribePnGiftScore;
    /** (总开关)开启储值功能, 不开启储值功能, 不存在 自定义充值和充值送券 */
    private Integer storedFunc;
    /** 消费者积分赠送 */
    private Integer cardConsumerGrantScore;
    /** 会员卡封面选择 */
    private CardCoverEnum cardCoverChoice;
    /** 会员卡封面-背景色 示例:#02b2b3  (开发者封面色) */
    private String cardColour;
    /** 会员卡封面-背景图 */
    private String cardPicture;
    /** 会员卡名称 */
    private String cardName;
    /** 联系电话 */
    private String contactNumber;
    /** 特权说明 */
    private String cardPrivilegeExplain;
    /** 使用说明 */
    private String cardUseNotice;
    /** 赠送积分对应金额 */
    private BigDecimal giftScore;
    /** 赠送积分对应优惠券id */
    private MbrCouponId giftMbrCouponId;
    /** 微信同步状态开关 */
    private SwicthEnum wxSyncSwitch;

    /**
     * Reloads a full stored row: it sets the id, every field except storedFunc, and a Timestamp
     * built from the given create and update times.
     */
    public MbrConfig(MbrConfigId mbrConfigId,MerchantId merchantId, CustomRecharge customRecharge, Integer subscribePnGiftScore,
                     Integer cardConsumerGrantScore, CardCoverEnum cardCoverChoice, String cardColour, String cardPicture,
                     String cardName, String contactNumber, String cardPrivilegeExplain, String cardUseNotice,
                     BigDecimal giftScore, MbrCouponId giftMbrCouponId,  SwicthEnum wxSyncSwitch,
                     Date createTime , Date updateTime) {
        this.setId(mbrConfigId);
        this.merchantId = merchantId;
        this.customRecharge = customRecharge;
        this.subscribePnGiftScore = subscribePnGiftScore;
        this.cardConsumerGrantScore = cardConsumerGrantScore;
        this.cardCoverChoice = cardCoverChoice;
        this.cardColour = cardColour;
        this.cardPicture = cardPicture;
        this.cardName = cardName;
        this.contactNumber = contactNumber;
        this.cardPrivilegeExplain = cardPrivilegeExplain;
        this.cardUseNotice = cardUseNotice;
        this.giftScore = giftScore;
        this.giftMbrCouponId = giftMbrCouponId;
        this.wxSyncSwitch = wxSyncSwitch;
        setTimestamp(new Timestamp(createTime,updateTime));
    }

    /**
     * Reloads only the recharge and score settings; the card cover and texts, the gift fields,
     * storedFunc and wxSyncSwitch all remain null.
     */
    public MbrConfig(MbrConfigId mbrConfigId, MerchantId merchantId, CustomRecharge customRecharge, Integer subscribePnGiftScore, Integer cardConsumerGrantScore, Date createTime, Date updateTime) {
        this.setId(mbrConfigId);
        this.merchantId = merchantId;
        this.customRecharge = customRecharge;
        this.subscribePnGiftScore = subscribePnGiftScore;
        this.cardConsumerGrantScore = cardConsumerGrantScore;
        setTimestamp(new Timestamp(createTime,updateTime));
    }

    /**
     * 创建会员配置
     */
    public MbrConfig(MerchantId merchantId, CardCoverEnum cardCoverChoice, String cardColour, String cardPicture, String cardName, String contactNumber, String cardPrivilegeExplain, String cardUseNotice, BigDecimal giftScore, MbrCouponId giftMbrCouponId) {
        // No id is set here, and customRecharge, subscribePnGiftScore, cardConsumerGrantScore and
        // storedFunc stay null until their own mutators run.
        this.merchantId = merchantId;
        this.cardCoverChoice = cardCoverChoice;
        this.cardColour = cardColour;
        this.cardPicture = cardPicture;
        this.cardName = cardName;
        this.contactNumber = contactNumber;
        this.cardPrivilegeExplain = cardPrivilegeExplain;
        this.cardUseNotice = cardUseNotice;
        this.giftScore = giftScore;
        this.giftMbrCouponId = giftMbrCouponId;
        this.wxSyncSwitch = SwicthEnum.OFF;
        // The creation time is now and the update time is left null.
        setTimestamp(new Timestamp(new Date(),null));
    }

    /**
     * Replaces all nine card fields at once, so a caller who changes one must pass the current
     * values of the rest. Unlike the single-setting mutators, it does not call the no-argument
     * update().
     */
    public void update(CardCoverEnum cardCoverChoice, String cardColour, String cardPicture, String cardName, String contactNumber, String cardPrivilegeExplain, String cardUseNotice, BigDecimal giftScore, MbrCouponId giftMbrCouponId) {
        this.cardCoverChoice = cardCoverChoice;
        this.cardColour = cardColour;
        this.cardPicture = cardPicture;
        this.cardName = cardName;
        this.contactNumber = contactNumber;
        this.cardPrivilegeExplain = cardPrivilegeExplain;
        this.cardUseNotice = cardUseNotice;
        this.giftScore = giftScore;
        this.giftMbrCouponId = giftMbrCouponId;
        // Any card edit sets the sync switch back to OFF, even when it was ON.
        this.wxSyncSwitch = SwicthEnum.OFF;
    }

    public void setWxSyncSwitch(SwicthEnum wxSyncSwitch) {
        this.wxSyncSwitch = wxSyncSwitch;
    }

    /**
     * Sets customRecharge to OPEND and then calls the inherited no-argument update();
     * offCustomStored and changeCustomStored follow the same order.
     */
    public void onCustomStored(){
        this.customRecharge = CustomRecharge.OPEND;
        update();
    }
    public void offCustomStored() {
        this.customRecharge = CustomRecharge.CLOSE;
        update();
    }

    /**
     * Takes any value, null included, without a check.
     */
    public void changeCustomStored(CustomRecharge custom){
        this.customRecharge = custom;
        update();
    }

    /**
     * 修改 消费者积分赠送
     */
    public void changeCardConsumerGrantScore(Integer value) {
        // Only 0 and 1 pass; for example, 2 or -1 throws IllegalArgumentException before the field
        // changes. The comparisons unbox value, so null throws NullPointerException.
        if(1 != value && 0 != value ){
            throw new IllegalArgumentException("该值只支持0和1");
        }
        this.cardConsumerGrantScore = value;
        update();
    }

    /**
     * 修改 关注赠送积分
     */
    public void changeSubscribePnGiftScore(Integer value) {
        // Zero is accepted and any negative value throws before assignment; a null value fails on
        // unboxing with NullPointerException.
        if(value < 0  ){
            throw new IllegalArgumentException("该值不能小于0");
        }
        this.subscribePnGiftScore = value;
        update();
    }

    public void controlStoredFunc(Integer status) {
        // Stores 1 only for status 1 and stores 0 for any other number, for example 2. A null
        // status throws NullPointerException on unboxing.
        this.storedFunc = 1 == status? 1 : 0 ;
        update();
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public CustomRecharge getCustomRecharge() {
        return customRecharge;
    }

    public Integer getSubscribePnGiftScore() {
        return subscribePnGiftScore;
    }

    public Integer getStoredFunc() {
        return storedFunc;
    }

    public Integer getCardConsumerGrantScore() {
        return cardConsumerGrantScore;
    }

    public CardCoverEnum getCardCoverChoice() {
        return cardCoverChoice;
    }

    public String getCardColour() {
        return cardColour;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public String getCardName() {
        return cardName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCardPrivilegeExplain() {
        return cardPrivilegeExplain;
    }

    public String getCardUseNotice() {
        return cardUseNotice;
    }

    public BigDecimal getGiftScore() {
        return giftScore;
    }

    public MbrCouponId getGiftMbrCouponId() {
        return giftMbrCouponId;
    }

    public SwicthEnum getWxSyncSwitch() {
        return wxSyncSwitch;
    }
}
