/*
 * Aggregates a bank signing application from three parts: merchant, account and detail. The parts
 * are supplied at construction and returned by reference through the getters. The record methods
 * copy matching properties from command objects onto those parts. The status methods read and
 * write the status byte and error message on the detail part, throwing SignPufaBankStatusException
 * when the current status forbids the change. statusList builds code-to-label maps from the nested
 * Status enum.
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

public class SignPufaBank extends Entity<SignPufaBankId> {

    private static final Logger log = LoggerFactory.getLogger(SignPufaBank.class);
    private SignPufaBankMerchant signPufaBankMerchant;
    private SignPufaBankAccount signPufaBankAccount;
    private SignPufaBankMerchantDetail signPufaBankMerchantDetail;

    /**
     * 子商户填写基本信息
     */
    public void recordBasic(CreatePufaBankCommand.MerchantBasicInfo basicInfo) {
        // copyProperties copies each readable property whose name matches a writable one on the
        // target, nulls included, so an empty field in the command clears the stored value;
        // recordAccount and recordDetail follow the same rule.
        SignPufaBankMerchant bankMerchant = this.signPufaBankMerchant;
        // Validate.notNull throws NullPointerException when the aggregate was built without this
        // part.
        Validate.notNull(bankMerchant);
        BeanUtils.copyProperties(basicInfo, bankMerchant);
    }

    /**
     * 子商户填写账户信息
     */
    public void recordAccount(CreatePufaBankCommand.MerchantAccountInfo accountInfo) {
        SignPufaBankAccount bankAccount = this.signPufaBankAccount;
        Validate.notNull(bankAccount);
        BeanUtils.copyProperties(accountInfo, bankAccount);
    }

    /**
     * 子商户填写信息详情
     */
    public void recordDetail(CreatePufaBankCommand.MerchantDetailInfo detailInfo) {
        SignPufaBankMerchantDetail bankDetail = this.signPufaBankMerchantDetail;
        Validate.notNull(bankDetail);
        BeanUtils.copyProperties(detailInfo, bankDetail);
    }

    /**
     * 子商户提交动作，实际提交动作状态改为 审核中[2]
     */
    public void submitInfoStatus() {
        byte bankStatus = this.signPufaBankMerchantDetail.getStatus();
        // 审核中, 为签约异常
        if (bankStatus == Status.CHECKING.code) {
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(Status.CHECKING.code);
    }

    /**
     * 更新签约状态及错误信息
     */
    public void updatePufaBank(Status status, String errMsg) {
        byte bankStatus = this.signPufaBankMerchantDetail.getStatus();
        // 已签约, 为签约异常
        if (bankStatus == Status.SUCCESSCHECKED.code) {
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(status.code);
        this.signPufaBankMerchantDetail.setErrMsg(errMsg);
    }

    /**
     * 记录子商户号，已存在时异常
     */
    public void updateMchId(String mchId) {
        // isNotBlank treats null, empty and whitespace-only numbers as absent, so those can be
        // overwritten, but a real number cannot be replaced.
        if (StringUtils.isNotBlank(this.signPufaBankMerchant.getMchId())) {
            throw new SignPufaBankMchIdExistException();
        }
        this.signPufaBankMerchant.setMchId(mchId);
    }

    /**
     * 更新聚合签约状态及错误信息
     */
    public void updatePoly(Status status, String errMsg) {
        byte bankStatus = this.signPufaBankMerchantDetail.getStatus();
        // 已签约, 为签约异常
        if (bankStatus == Status.SUCCESSCHECKED.code) {
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setStatus(status.code);
        this.signPufaBankMerchantDetail.setErrMsg(errMsg);
    }

    /**
     * 驳回签约
     */
    public void reject(String errMsg) {
        byte bankStatus = this.signPufaBankMerchantDetail.getStatus();
        // 驳回， 为签约异常
        if (bankStatus == Status.REJECTED.code) {
            throw new SignPufaBankStatusException();
        }
        this.signPufaBankMerchantDetail.setErrMsg(errMsg);
        this.signPufaBankMerchantDetail.setStatus(Status.REJECTED.code);
    }

    /**
     * 通过类型生成状态值
     * <pre>0 不包括第三方审核 1 包括第三方审核</pre>
     */
    public static Map<Byte, String> statusList(int typeId) {
        Status[] statusArr = Status.values();

        // A fresh map is built on each call, and its iteration order is not guaranteed to follow
        // the enum's order.
        Map<Byte, String> map = new HashMap<>();
        // 普通名称, 不含第三方审核中
        if (typeId == 0) {
            for (Status oneStatus : statusArr) {
                if (!oneStatus.code.equals(Status.THIRDCHECKING.code)) {
                    map.put(oneStatus.code, oneStatus.normalName);
                }
            }
        }
        // 非空的高级名称
        else if (typeId == 1) {
            for (Status oneStatus : statusArr) {
                if (StringUtils.isNotBlank(oneStatus.highName)) {
                    map.put(oneStatus.code, oneStatus.highName);
                }
            }
        } else {
            // Any other typeId, such as 2, throws IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        return map;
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
     * Parts are stored as given; the status methods and updateMchId need the detail and merchant
     * parts to be non-null.
     */
    public SignPufaBank(SignPufaBankMerchant signPufaBankMerchant, SignPufaBankAccount signPufaBankAccount, SignPufaBankMerchantDetail signPufaBankMerchantDetail) {
        this.signPufaBankMerchant = signPufaBankMerchant;
        this.signPufaBankAccount = signPufaBankAccount;
        this.signPufaBankMerchantDetail = signPufaBankMerchantDetail;
    }

    /**
     * normalName labels the typeId 0 list and highName the typeId 1 list; codes 0 to 5 follow the
     * declaration order and are the values written to the detail part.
     */
    public enum Status {
        INFOMATION("信息未录入", "", (byte)0),
        TOBECHECK("待审核", "", (byte)1),
        CHECKING("审核中", "待审核", (byte)2),
        SUCCESSCHECKED("已签约", "已签约", (byte)3),
        REJECTED("签约失败", "签约失败", (byte)4),
        THIRDCHECKING("审核中", "第三方审核中", (byte)5);

        public final String normalName;
        public final String highName;
        public final Byte code;

        Status(String normalName, String highName, Byte code) {
            this.normalName = normalName;
            this.highName = highName;
            this.code = code;
        }

        /**
         * An unknown code such as 6 throws IllegalArgumentException instead of returning null,
         * unlike the lookups in the other enums.
         */
        public static Status getStatus(byte code) {
            for (SignPufaBank.Status oneStatus : SignPufaBank.Status.values()) {
                if (oneStatus.code == code) {
                    return oneStatus;
                }
            }
            throw new IllegalArgumentException();
        }
    }

}
