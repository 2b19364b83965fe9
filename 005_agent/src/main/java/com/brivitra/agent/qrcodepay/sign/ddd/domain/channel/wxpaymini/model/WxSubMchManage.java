/*
 * Domain entity for one WeChat small-merchant signing record: merchant info, recipient, contact,
 * business text, service phone, channel id, and the signing status with its result. State changes
 * go through submitSign, signSucceed, signFailed and rejected, and each one sets status and stamps
 * updateTime. signSucceed also stores the sub-merchant number and ISV id and clears errMsg, while
 * the two failure methods record errMsg. No method checks the current status before changing it,
 * so callers must enforce the allowed order. Status maps the byte codes that
 * WxSubMchManageRepository reads and writes to two sets of display texts.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

/**
 * 微信小微商户签约: 资料 -> 提交签约 -> 签约成功 (小微商户号) / 签约失败 / 驳回。
 */
@Getter
public class WxSubMchManage extends Entity<WxSubMchManageId> {

    private WxSubMerchantInfo wxSubMerchantInfo;
    private Recipient recipient;
    private Contact contact;
    private String business;
    private String servicePhone;
    private Integer payChannelId;
    /**
     * Can be null after loading when the row has no status or an unknown code, because
     * Status.getStatus returns null for codes it does not know.
     */
    private Status status;
    /**
     * Set only through the constructor or signSucceed.
     */
    private String subMchId;
    private Long wxIsvId;
    /**
     * Cleared by signSucceed and overwritten by signFailed and rejected. submitSign leaves it as
     * it is.
     */
    private String errMsg;
    private Date createTime;
    /**
     * Refreshed by each state-change method. WxSubMchManageRepository.update stores its own
     * current time instead of this value.
     */
    private Date updateTime;

    /**
     * Rebuilds an entity from stored values, as WxSubMchManageRepository.fromId does. It validates
     * nothing, so any argument may be null.
     */
    public WxSubMchManage(WxSubMchManageId id, WxSubMerchantInfo wxSubMerchantInfo, Recipient recipient, Contact contact,
                          String business, String servicePhone, Integer payChannelId, Status status, String subMchId,
                          Long wxIsvId, String errMsg, Date createTime, Date updateTime) {
        setId(id);
        this.wxSubMerchantInfo = wxSubMerchantInfo;
        this.recipient = recipient;
        this.contact = contact;
        this.business = business;
        this.servicePhone = servicePhone;
        this.payChannelId = payChannelId;
        this.status = status;
        this.subMchId = subMchId;
        this.wxIsvId = wxIsvId;
        this.errMsg = errMsg;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Replaces business and servicePhone only. Status and updateTime stay unchanged.
     */
    public void setOtherMessage(String business, String servicePhone) {
        this.business = business;
        this.servicePhone = servicePhone;
    }

    /**
     * Moves to CHECKING from any status, including SIGNED. The previous errMsg is kept until a
     * later signSucceed clears it.
     */
    public void submitSign() {
        this.status = Status.CHECKING;
        this.updateTime = new Date();
    }

    /**
     * The sub-merchant number and ISV id are stored together with SIGNED, so a signed record
     * always carries the values from its latest success.
     */
    public void signSucceed(String microMchId, Long wxIsvId) {
        this.subMchId = microMchId;
        this.wxIsvId = wxIsvId;
        this.status = Status.SIGNED;
        this.errMsg = null;
        this.updateTime = new Date();
    }

    /**
     * Keeps subMchId and wxIsvId from any earlier success. Only status, errMsg and updateTime
     * change.
     */
    public void signFailed(String errMsg) {
        this.status = Status.SIGN_FAILED;
        this.errMsg = errMsg;
        this.updateTime = new Date();
    }

    /**
     * Same field changes as signFailed, but the status becomes REJECTED.
     */
    public void rejected(String errMsg) {
        this.status = Status.REJECTED;
        this.errMsg = errMsg;
        this.updateTime = new Date();
    }

    /**
     * Status code -> text; type 1 gives the service-provider texts, any other type the agent texts.
     */
    public static Map<Byte, String> statusList(Integer type) {
        // LinkedHashMap keeps the enum's declaration order, so keys come out as codes 0 to 4.
        // Objects.equals tolerates a null type. For example, type 1 maps code 1 to CHECKING's
        // highName, while null or 2 maps it to CHECKING's normalName.
        Map<Byte, String> map = new LinkedHashMap<>();
        for (Status s : Status.values()) {
            map.put(s.code, Objects.equals(type, 1) ? s.highName : s.normalName);
        }
        return map;
    }

    /**
     * merchantId and remark are set only by the constructor. setInfo changes the other four
     * fields, and WxSubMchManageRepository.update writes only those four back.
     */
    @Getter
    public static class WxSubMerchantInfo {
        private MerchantId merchantId;
        private String name;
        private String shortName;
        private String gbAddress;
        private String detailAddress;
        private String remark;

        public WxSubMerchantInfo(MerchantId merchantId, String name, String shortName, String gbAddress, String detailAddress, String remark) {
            this.merchantId = merchantId;
            this.name = name;
            this.shortName = shortName;
            this.gbAddress = gbAddress;
            this.detailAddress = detailAddress;
            this.remark = remark;
        }

        public void setInfo(String name, String shortName, String gbAddress, String detailAddress) {
            this.name = name;
            this.shortName = shortName;
            this.gbAddress = gbAddress;
            this.detailAddress = detailAddress;
        }
    }

    /**
     * The constructor delegates to setInfo, so construction and later edits assign the same three
     * fields the same way.
     */
    @Getter
    public static class Recipient {
        private String wechatId;
        private String name;
        private String idCardNo;

        public Recipient(String wechatId, String name, String idCardNo) {
            setInfo(wechatId, name, idCardNo);
        }

        public void setInfo(String wechatId, String name, String idCardNo) {
            this.wechatId = wechatId;
            this.name = name;
            this.idCardNo = idCardNo;
        }
    }

    /**
     * As in Recipient, the constructor reuses setInfo for all three fields.
     */
    @Getter
    public static class Contact {
        private String name;
        private String mobilePhone;
        private String email;

        public Contact(String name, String mobilePhone, String email) {
            setInfo(name, mobilePhone, email);
        }

        public void setInfo(String name, String mobilePhone, String email) {
            this.name = name;
            this.mobilePhone = mobilePhone;
            this.email = email;
        }
    }

    /**
     * normalName: 代理商看到的状态; highName: 服务商看到的状态。
     */
    public enum Status {
        /**
         * Codes must stay unique, because getStatus returns the first match. Of the five
         * constants, only CHECKING has different texts for the two viewers.
         */
        TOBECHECK((byte) 0, "待提交", "待提交"),
        CHECKING((byte) 1, "审核中", "签约中"),
        SIGNED((byte) 2, "已签约", "已签约"),
        SIGN_FAILED((byte) 3, "签约失败", "签约失败"),
        REJECTED((byte) 4, "已驳回", "已驳回");

        /**
         * Boxed Byte, so comparisons use equals rather than ==.
         */
        public final Byte code;
        public final String normalName;
        public final String highName;

        Status(Byte code, String normalName, String highName) {
            this.code = code;
            this.normalName = normalName;
            this.highName = highName;
        }

        /**
         * Linear scan over all constants. A null argument returns null without throwing, because
         * equals returns false for null. An unknown code such as 9 also returns null.
         */
        public static Status getStatus(Byte code) {
            for (Status s : values()) {
                if (s.code.equals(code)) {
                    return s;
                }
            }
            return null;
        }
    }
}
