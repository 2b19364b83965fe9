/*
 * Holds one Pufa signing application as three parts: the basic merchant info, the settlement
 * account, and a detail record holding the status byte and error message. The record methods copy
 * command sections onto the existing parts. The state methods read the detail's status, throw
 * SignPufaBankStatusException on a forbidden transition, then write the new code. Status defines
 * the six codes with a platform label and a merchant-backend label, and statusList builds either
 * label map.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.SignPufaBankMchIdExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.SignPufaBankStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.CreatePufaBankCommand;
import com.brivitra.dddbase.Entity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 浦发签约领域model
 *
 */
@Deprecated
public class SignPufaBank extends Entity<SignPufaBankId> {

    private static final Logger log = LoggerFactory.getLogger(SignPufaBank.class);

    //签约基本信息
    private SignPufaBankMerchant signPufaBankMerchant;

    //结算时间 金额
    private SignPufaBankAccount signPufaBankAccount;

    //签约状态 原因
    private SignPufaBankMerchantDetail signPufaBankMerchantDetail;

    /**
     * Copies matching properties by name onto the held merchant object in place. Validate.notNull
     * makes a missing part fail with NullPointerException before any copy; the two methods that
     * follow do the same for the account and detail parts.
     */
    public void recordBasic(CreatePufaBankCommand.MerchantBasicInfo merchantBasicInfo) {
        SignPufaBankMerchant bankMerchant = this.signPufaBankMerchant;
        Validate.notNull(bankMerchant);
        BeanUtils.copyProperties(merchantBasicInfo, bankMerchant);
    }

    public void recordAccount(CreatePufaBankCommand.MerchantAccountInfo accountInfo) {
        SignPufaBankAccount bankAccount = this.signPufaBankAccount;
        Validate.notNull(bankAccount);
        BeanUtils.copyProperties(accountInfo, bankAccount);
    }

    public void recordDetail(CreatePufaBankCommand.MerchantDetailInfo detailInfo) {
        SignPufaBankMerchantDetail bankAccount = this.signPufaBankMerchantDetail;
        Validate.notNull(bankAccount);
        BeanUtils.copyProperties(detailInfo, bankAccount);
    }

    /**
     * Moves to CHECKING from any other status, so TOBECHECK (1) becomes 2; a second submit while
     * already at 2 throws SignPufaBankStatusException.
     */
    public void submitInfoStatus() {
        byte nowStatus = this.signPufaBankMerchantDetail.getStatus();
        if(nowStatus == Status.CHECKING.code){
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(Status.CHECKING.code);
    }

    /**
     * code is the stored byte; normalName is the platform label, and highName is the
     * merchant-backend label, left blank where that backend hides the status.
     */
    public enum Status {
        INFOMATION("信息未录入", "", (byte) 0),

        TOBECHECK("待审核", "", (byte) 1),

        CHECKING("审核中", "待审核", (byte) 2),

        SUCCESSCHECKED("已签约", "已签约", (byte) 3),

        REJECTED("签约失败", "签约失败", (byte) 4),

        THIRDCHECKING("审核中", "第三方审核中", (byte) 5);

        public final String normalName;

        public final String highName;

        public final Byte code;

        Status(String normalName, String highName, Byte code) {
            this.normalName = normalName;
            this.highName = highName;
            this.code = code;
        }

        /**
         * Reverse lookup by byte; unboxing makes == compare values. An unknown code such as 6
         * throws IllegalArgumentException rather than returning null.
         */
        public static Status getStatus(byte code) {
            Status[] statuses = Status.values();
            for (Status status : statuses) {
                if (status.code == code) {
                    return status;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Writes any given status and message unless the application is already SUCCESSCHECKED; the
     * target status itself is not checked.
     */
    public void updatePufaBank(Status status, String errMsg) {
        byte nowStatus = this.signPufaBankMerchantDetail.getStatus();
        if(nowStatus == Status.SUCCESSCHECKED.code){
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(status.code);
        this.signPufaBankMerchantDetail.setErrMsg(errMsg);
    }

    /**
     * The sub-merchant number is set once: a non-blank existing value throws, while null, empty or
     * whitespace counts as unset and is overwritten.
     */
    public void updateMchId(String mchId) {
        if (StringUtils.isNotBlank(this.signPufaBankMerchant.getMchId())) {
            throw new SignPufaBankMchIdExistException();
        }
        this.signPufaBankMerchant.setMchId(mchId);
    }

    /**
     * Same guard as updatePufaBank: only a current SUCCESSCHECKED blocks the write.
     */
    public void updatePoly(Status status, String errMsg) {
        byte nowStatus = this.signPufaBankMerchantDetail.getStatus();
        if(nowStatus == Status.SUCCESSCHECKED.code){
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(status.code);
        this.signPufaBankMerchantDetail.setErrMsg(errMsg);
    }

    /**
     * Only a current REJECTED blocks this, so an application at SUCCESSCHECKED (3) can still move
     * to REJECTED (4).
     */
    public void reject(String message) {
        byte nowStatus = this.signPufaBankMerchantDetail.getStatus();
        if(nowStatus == Status.REJECTED.code){
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setErrMsg(message);
        this.signPufaBankMerchantDetail.setStatus(Status.REJECTED.code);
    }

    /**
     * Key 0 gives the platform map: every status except THIRDCHECKING, codes 0 to 4, with
     * normalName. Key 1 gives the backend map, holding only non-blank highName entries: {2 待审核, 3
     * 已签约, 4 签约失败, 5 第三方审核中}. Any other key throws on the first pass.
     */
    public static Map<Byte, String> statusList(int key) {
        Status[] statuses = Status.values();
        Map<Byte, String> statusMap = new HashMap<>();
        for (Status status : statuses) {
            switch (key) {
                case 0:
                    //平台
                    if (!status.code.equals(Status.THIRDCHECKING.code)) {
                        statusMap.put(status.code, status.normalName);
                    }
                    break;
                case 1:
                    //商户后台
                    if (StringUtils.isNotBlank(status.highName)) {
                        statusMap.put(status.code, status.highName);
                    }
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        return statusMap;
    }

    public SignPufaBankMerchant getSignPufaBankMerchant() {
        return signPufaBankMerchant;
    }

    public SignPufaBankAccount getSignPufaBankAccount() {
        return signPufaBankAccount;
    }

    public SignPufaBankMerchantDetail getSignPufaBankMerchantDetail() {
        return signPufaBankMerchantDetail;
    }

    /**
     * Stores the three references as passed, so later record and status calls mutate the caller's
     * objects.
     */
    public SignPufaBank(SignPufaBankMerchant signPufaBankMerchant, SignPufaBankAccount signPufaBankAccount,
                        SignPufaBankMerchantDetail signPufaBankMerchantDetail) {
        this.signPufaBankMerchant = signPufaBankMerchant;
        this.signPufaBankAccount = signPufaBankAccount;
        this.signPufaBankMerchantDetail = signPufaBankMerchantDetail;
    }
}
