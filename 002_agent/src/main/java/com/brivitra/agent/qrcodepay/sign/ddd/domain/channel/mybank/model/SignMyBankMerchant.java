/*
 * Models a merchant's MyBank signing as an entity that moves through states. A new entity starts
 * in agent audit. The step setters and the submit, reject, signed and successRegister methods then
 * change the state, and each of them ends by calling update(). enable and disable switch the
 * merchant status only after signing is approved. convertToDomain and convertToInEntity map the
 * entity to and from the flat InSignMyBankMerchant record. Statuses travel in that record as byte
 * codes, and merchant info, account and photo are spread over its fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception.SignMyBankStatusException;
import com.brivitra.dddbase.Entity;
import com.brivitra.dddbase.domain.shared.Timestamp;
import com.brivitra.partner.platform.model.InSignMyBankFee;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;

@Getter
@Setter
public class SignMyBankMerchant extends Entity<SignMyBankMerchantId> {
    private Long merchantId;
    /**
     * Four separate status axes. The persisted record stores each one as a byte code, and both
     * converters translate them by hand.
     */
    private SignStatus signStatus;
    private MyBankStatus myBankStatus;
    private MerchantStatus merchantStatus;
    private YlbStatus ylbStatus;
    private Date signedTime;
    private String merchantNum;
    private Long isvId;
    private String isvName;
    private String enableReason;
    private String disableReason;

    private MyBankMerchantInfo merchantInfo;
    private MyBankMerchantAccount merchantAccount;
    private MyBankMerchantPhoto merchantPhoto;
    private List<MyBankServiceFee> serviceFees;
    private String myBankMerchantId;
    private String accountNo;
    private String wxPid;
    private String smid;
    /**
     * Consent flag stored exactly as received, both by submitToAuditor and by setThirdStep.
     */
    private Byte agreed;
    private String authCode;
    private String ossKey;

    /**
     * Used only by convertToDomain, which then assigns every state field itself instead of taking
     * the defaults of the Long constructor.
     */
    private SignMyBankMerchant() {
    }

    /**
     * Initial state of a new application: agent audit, MyBank not opened, merchant disabled, not
     * signed, with a fresh timestamp.
     */
    private SignMyBankMerchant(Long merchantId) {
        this.merchantId = merchantId;
        this.signStatus = SignStatus.AGENT_AUDITING;
        this.myBankStatus = MyBankStatus.NOT_OPEN;
        this.merchantStatus = MerchantStatus.DISABLE;
        this.ylbStatus = YlbStatus.NOT_SIGN;
        this.setTimestamp(new Timestamp());
    }

    public SignMyBankMerchant(Long merchantId, MyBankMerchantInfo myBankMerchantInfo) {
        this(merchantId);
        this.merchantInfo = myBankMerchantInfo;
    }

    /**
     * First wizard step: it replaces the whole info object instead of merging into it.
     */
    public void setFirstStep(MyBankMerchantInfo myBankMerchantInfo) {
        this.merchantInfo = myBankMerchantInfo;
        this.update();
    }

    /**
     * Builds the aggregate from a persisted record plus its fee rows. inMerchant must not be null,
     * while myBankFees may be null or empty and then yields an empty fee list.
     */
    public static SignMyBankMerchant convertToDomain(InSignMyBankMerchant inMerchant,
                                                     List<InSignMyBankFee> myBankFees){
        Objects.requireNonNull(inMerchant);
        /**
         * 1. info
         */
        MyBankMerchantInfo merchantInfo = new MyBankMerchantInfo();
        // Type and deal type are left out of the bulk copy because the record holds codes. They
        // are mapped to enums next, and a blank code gives null.
        BeanFieldUtils.copyProperties(inMerchant, merchantInfo, "merchantType", "dealType");
        merchantInfo.setMerchantType(StringUtils.isBlank(inMerchant.getMerchantType()) ? null : MerchantType.getTypeByCode(inMerchant.getMerchantType()));
        merchantInfo.setDealType(StringUtils.isBlank(inMerchant.getDealType()) ? null : DealType.getTypeByCode(inMerchant.getDealType()));
        PrincipalDetail principalDetail = new PrincipalDetail();
        BeanFieldUtils.copyProperties(inMerchant, principalDetail);
        merchantInfo.setPrincipalDetail(principalDetail);
        /**
         * 2. account
         */
        MyBankMerchantAccount merchantAccount = new MyBankMerchantAccount();
        BeanFieldUtils.copyProperties(inMerchant, merchantAccount, "settleMode");
        // Settle mode is checked only for null, not for blank, before the code lookup.
        merchantAccount.setSettleMode(inMerchant.getSettleMode() == null ? null : SettleMode.getModeByCode(inMerchant.getSettleMode()));
        /**
         * 3. photo
         */
        MyBankMerchantPhoto merchantPhoto = new MyBankMerchantPhoto();
        BeanFieldUtils.copyProperties(inMerchant, merchantPhoto);

        /**
         * 4. fee
         */
        List<MyBankServiceFee> serviceFees = new ArrayList<>();
        // Each fee row becomes a MyBankServiceFee with its channel and fee type codes resolved to
        // enums, so the result list is never null.
        if (myBankFees != null && myBankFees.size() > 0){
            myBankFees.forEach(fee->{
                MyBankServiceFee serviceFee = new MyBankServiceFee(fee.getId(), fee.getMerchantId(),
                        MyBankServiceFee.ChannelType.getChannelTypeByCode(fee.getChannelType()),
                        MyBankServiceFee.FeeType.getFeeTypeByCode(fee.getFeeType()),
                        fee.getFeeValue());
                serviceFees.add(serviceFee);
            });
        }

        /**
         * 5. merchant
         */
        SignMyBankMerchant merchant = new SignMyBankMerchant();
        // An inMerchant without an id, as the repository's empty-entity fallbacks pass, gives a
        // merchant without an id.
        if (inMerchant.getId() != null) {
            merchant.setId(new SignMyBankMerchantId(inMerchant.getId()));
        }
        // SignStatus.getByValue returns null for a code it does not know, and convertToInEntity
        // later needs a non-null status.
        merchant.signStatus = SignStatus.getByValue(inMerchant.getSignStatus());
        merchant.myBankStatus = MyBankStatus.getTypeByCode(inMerchant.getMyBankStatus());
        merchant.merchantStatus = MerchantStatus.getTypeByCode(inMerchant.getMerStatus());
        merchant.ylbStatus = YlbStatus.getTypeByCode(inMerchant.getYlbStatus());
        // The status fields are excluded so the bulk copy cannot overwrite the enums resolved from
        // codes just above.
        BeanFieldUtils.copyProperties(inMerchant, merchant, "signStatus", "myBankStatus",
                "merchantStatus","ylbStatus");
        merchant.merchantInfo = merchantInfo;
        merchant.merchantAccount = merchantAccount;
        merchant.serviceFees = serviceFees;
        merchant.merchantPhoto = merchantPhoto;
        merchant.agreed = inMerchant.getAgreed();
        // Keeps the stored create and update times instead of creating a fresh timestamp.
        merchant.setTimestamp(new Timestamp(inMerchant.getCreateTime(), inMerchant.getUpdateTime()));
        merchant.setOssKey(inMerchant.getOssKey());
        return merchant;
    }

    /**
     * Second step. If fees already exist, each old fee is updated from the incoming list and the
     * incoming list itself is not kept. Otherwise the incoming list becomes the fee list.
     */
    public void setSecondStep(MyBankMerchantAccount merchantAccount, List<MyBankServiceFee> serviceFees) {
        this.merchantAccount = merchantAccount;
        if (this.serviceFees != null && this.serviceFees.size() > 0){
            this.serviceFees.forEach(oldFee->{
                oldFee.updateFee(serviceFees);
            });
        } else {
            this.serviceFees = serviceFees;
        }

        this.update();
    }

    /**
     * Moves the application to service-provider audit and records consent.
     */
    public void submitToAuditor(Byte agreed) {
        this.signStatus = SignStatus.AUDITING;
        this.agreed = agreed;
        this.update();
    }

    /**
     * Moves to third-party audit and stores the merchant number and ISV data of the submission.
     */
    public void submitToMyBank(String merchantNum, Long isvId, String isvName) {
        this.signStatus = SignStatus.THIRD_AUDITING;
        this.merchantNum = merchantNum;
        this.isvId = isvId;
        this.isvName = isvName;
        this.update();
    }

    /**
     * Allowed only once signing is APPROVED and the requested status differs from the current one,
     * otherwise it throws. Example: APPROVED with DISABLE, then enable(ENABLE, msg) gives ENABLE,
     * and a second identical call throws.
     */
    public void enable(MerchantStatus merchantStatus, String message) {
        if (this.signStatus != SignStatus.APPROVED || Objects.equals(this.merchantStatus, merchantStatus)){
            throw new SignMyBankStatusException();
        }
        this.merchantStatus = merchantStatus;
        this.enableReason = message;
        this.update();
    }

    /**
     * Same guard as enable. Neither method checks which direction the passed status points, and
     * they differ only in the reason field they fill.
     */
    public void disable(MerchantStatus merchantStatus, String message) {
        if (this.signStatus != SignStatus.APPROVED || Objects.equals(this.merchantStatus, merchantStatus)){
            throw new SignMyBankStatusException();
        }
        this.merchantStatus = merchantStatus;
        this.disableReason = message;
        this.update();
    }

    /**
     * Third step: it replaces the photo object wholesale.
     */
    public void setThirdStep(MyBankMerchantPhoto merchantPhoto, Byte agreed) {
        this.merchantPhoto = merchantPhoto;
        this.agreed = agreed;
        this.update();
    }

    /**
     * Flattens the aggregate into one record. All four statuses must be non-null here, because
     * their codes are read without a check.
     */
    public InSignMyBankMerchant convertToInEntity() {
        InSignMyBankMerchant inEntity = new InSignMyBankMerchant();
        BeanFieldUtils.copyProperties(this, inEntity, "signStatus", "myBankStatus",
                "merchantStatus","ylbStatus");
        inEntity.setSignStatus(this.signStatus.code);
        inEntity.setMyBankStatus(this.myBankStatus.code);
        inEntity.setMerStatus(this.merchantStatus.code);
        inEntity.setYlbStatus(this.ylbStatus.code);
        /**
         * 1.merchantInfo
         */
        if (merchantInfo != null) {
            // Type, deal type and settle mode go out as codes; null enums write a null code.
            BeanFieldUtils.copyProperties(merchantInfo, inEntity, "merchantType",
                    "dealType");
            MerchantType merchantType = merchantInfo.getMerchantType();
            inEntity.setMerchantType(merchantType == null ? null : merchantType.code);
            DealType dealType = merchantInfo.getDealType();
            inEntity.setDealType(dealType == null ? null : dealType.code);
            PrincipalDetail detail = merchantInfo.getPrincipalDetail();
            BeanFieldUtils.copyProperties(detail, inEntity);
        }
        /**
         * 2.account
         */
        if (merchantAccount != null) {
            BeanFieldUtils.copyProperties(merchantAccount, inEntity, "settleMode");
            SettleMode settleMode = merchantAccount.getSettleMode();
            inEntity.setSettleMode(settleMode == null ? null : settleMode.code);
        }
        /**
         * 3.photo
         */
        if (merchantPhoto != null) {
            BeanFieldUtils.copyProperties(merchantPhoto, inEntity);
        }
        // Needs a non-null timestamp, which every constructor path and convertToDomain set.
        inEntity.setCreateTime(this.getTimestamp().getCreateTime());
        inEntity.setUpdateTime(this.getTimestamp().getUpdateTime());
        inEntity.setAgreed(this.getAgreed());
        inEntity.setOssKey(this.ossKey);
        return inEntity;
    }

    /**
     * Refusal without third-party data, for example by an auditor.
     */
    public void reject() {
        this.signStatus = SignStatus.REFUSED;
        this.update();
    }

    /**
     * Rejected by MyBank: keeps the merchant number and ISV data of the answer.
     */
    public void reject(String merchantNum, Long isvId, String isvName) {
        // The fields are stored before delegating so the single update() in reject() covers them
        // as well.
        this.merchantNum = merchantNum;
        this.isvId = isvId;
        this.isvName = isvName;
        reject();
    }

    /**
     * Approval stamps signedTime with the current clock.
     */
    public void signed() {
        this.signStatus = SignStatus.APPROVED;
        this.signedTime = new Date();
        this.update();
    }

    /**
     * Each status has a display name and the byte code that is persisted.
     */
    public enum SignStatus {
        NOT_OPENED("未开通", (byte)0),
        AGENT_AUDITING("待运渠审核", (byte)1),
        AUDITING("待服务商审核",(byte) 2),
        THIRD_AUDITING("第三方审核中", (byte)3),
        APPROVED("支付宝+微信开通", (byte)4),
        REFUSED("签约失败", (byte)5),
        WX_AUDITING("支付宝开通，微信待审核", (byte)6),
        ;

        public final String name;
        public final Byte code;
        SignStatus(String name, Byte code) {
            this.code = code;
            this.name = name;
        }
        /**
         * Linear scan over the values. An unmatched or null code returns null, for example (byte)4
         * gives APPROVED and (byte)9 gives null.
         */
        public static SignStatus getByValue(Byte code){
            for (SignStatus status : SignStatus.values()) {
                if (status.code.equals(code)){
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Registration success always ends in WX_AUDITING. The merchant is enabled only when the
     * status was not yet APPROVED, so an approved merchant keeps its current merchant status.
     */
    public void successRegister(String accountNo, String wxPid, String smid, String myBankMerchantId) {
        if (!SignStatus.APPROVED.equals(this.signStatus)) {
            this.merchantStatus = MerchantStatus.ENABLE;
        }
        this.signStatus = SignStatus.WX_AUDITING;
        this.accountNo = accountNo;
        this.myBankMerchantId = myBankMerchantId;
        this.wxPid = wxPid;
        this.smid = smid;
        this.update();
    }
}
