/*
 * Holds one merchant's WeChat Pay signing application (contact, operating, subject, licence,
 * legal-person and settlement sections) and moves it between two status tracks: signStatus, shown
 * with agent-side and service-side text, and plateformStasus, which decides whether the data may
 * still be edited. submitSignedInformation is called on an instance built from submitted form data
 * and given the stored record, if any. With a stored record it checks that the record is editable,
 * may move it to auditing, then merges the submitted sections into it. Without one, the submitted
 * instance initialises itself as a new not-signed record. The remaining public methods are
 * single-step transitions applied as channel or service-provider results arrive.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.MerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.exception.WXPayMerchantCannotChangeException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISVId;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils.ObjectUtil;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ApplymentResponseDTO;
import com.brivitra.dddbase.Entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 微信支付商户
 **/
public class WXPayMerchant extends Entity<WXPayMerchantId> {

    /**
     * 联系人信息
     */
    private Contact contact;

    /**
     * 经营信息
     */
    private Operating operating;

    /**
     * 基本信息
     */
    private Basic basic;

    /**
     * 主体类型
     */
    private Byte subjectType;

    /**
     * 商业信息
     */
    private BusinessLicense businessLicense;

    /**
     * 登记证书信息
     */
    private RegisterCertificate registerCertificate;

    /**
     * 组织机构代码证信息
     */
    private OrganizationCode organizationCode;

    /**
     * 特殊资质证明材料
     */
    private String certificateLetterCopy;

    /**
     * 法人信息
     */
    private Legal legal;

    /**
     * 结算账户信息
     */
    private SettlementAccount settlementAccount;

    /**
     * 关联商户Id
     */
    private MerchantId merchantId;

    /**
     * 签约状态
     */
    private SignStatus signStatus;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 微信小程序Appid配置信息
     */
    private WXAppidConf wxAppidConf;

    /**
     * 是否验证过签约信息
     */
    private VerifyStatus verifyStatus;

    /**
     * 平台签约状态
     */
    private PlateformStasus plateformStasus;

    /**
     * 服务商进件申请单号
     */
    private WxISVId wxISVId;

    /**
     * 进度
     */
    private WXSignStatus wxSignStatus;

    /**
     * 支付渠道Id
     */
    private Integer payChannelId;

    /**
     * 退款申请id
     */
    private String refundApply;

    /**
     * 签约链接
     */
    private String signUrl;

    /**
     * 业务申请编号
     */
    private String businessCode;

    /**
     * 服务商处申请单号
     */
    private String applymentId;

    /**
     * 微信应用ID
     */
    private String merchantAppId;

    /**
     * Stores every argument as given, so status fields stay null unless supplied here or set later
     * by init or a transition method.
     */
    public WXPayMerchant(Contact contact, Operating operating, Basic basic, Byte subjectType, BusinessLicense businessLicense, RegisterCertificate registerCertificate, OrganizationCode organizationCode, String certificateLetterCopy, Legal legal, SettlementAccount settlementAccount, MerchantId merchantId, SignStatus signStatus, PlateformStasus plateformStasus, Date createTime, Date updateTime, Long creator, WXAppidConf wxAppidConf, VerifyStatus verifyStatus, WxISVId wxISVId, WXSignStatus wxSignStatus, Integer payChannelId, String refundApply, String signUrl, String businessCode, String applymentId, String merchantAppId) {
        this.contact = contact;
        this.operating = operating;
        this.basic = basic;
        this.subjectType = subjectType;
        this.businessLicense = businessLicense;
        this.registerCertificate = registerCertificate;
        this.organizationCode = organizationCode;
        this.certificateLetterCopy = certificateLetterCopy;
        this.legal = legal;
        this.settlementAccount = settlementAccount;
        // merchantId is the only argument validated; a null value aborts construction with
        // MerchantNotExistException.
        if (merchantId == null) {
            throw new MerchantNotExistException();
        }
        this.merchantId = merchantId;
        this.signStatus = signStatus;
        this.plateformStasus = plateformStasus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.creator = creator;
        this.wxAppidConf = wxAppidConf;
        this.verifyStatus = verifyStatus;
        this.wxISVId = wxISVId;
        this.wxSignStatus = wxSignStatus;
        this.payChannelId = payChannelId;
        this.refundApply = refundApply;
        this.signUrl = signUrl;
        this.businessCode = businessCode;
        this.applymentId = applymentId;
        this.merchantAppId = merchantAppId;
    }

    /**
     * 签约信息修改
     */
    public void update(WXPayMerchant wxPayMerchant, Integer validateFlag) {
        // A null source or flag returns at once, so nothing changes, not even updateTime.
        if (wxPayMerchant == null || validateFlag == null) {
            return;
        }
        //组织机构代码、特殊资质为空时不覆盖原值
        if (wxPayMerchant.organizationCode != null && StringUtils.isNotBlank(wxPayMerchant.organizationCode.getOrganizationCode())) {
            this.organizationCode = wxPayMerchant.organizationCode;
        }
        // Unlike organizationCode, only null is skipped here, so an empty or blank string still
        // replaces the stored value.
        if (wxPayMerchant.getCertificateLetterCopy() != null) {
            this.certificateLetterCopy = wxPayMerchant.getCertificateLetterCopy();
        }
        // These names go to ObjectUtil.allFieldIsNull as its second argument for operating,
        // businessLicense, registerCertificate, legal and settlementAccount; contact and basic are
        // checked with null instead.
        List<String> ex = new ArrayList<>();
        ex.add("saleScene");
        ex.add("appOnline");
        ex.add("term");
        ex.add("accountType");
        ex.add("typeOfCertificateHolder");
        ex.add("typeOfCertificate");
        // The timestamp is set before the switch, so an unrecognised flag still updates
        // updateTime, and organizationCode and certificateLetterCopy are still merged above.
        updateTime = new Date();
        // Flag 0 merges every section that allFieldIsNull does not report as empty; 10/11, 20/21
        // and 30/31 each touch only their own group of sections; any other value changes nothing
        // more.
        switch (validateFlag) {
            case 0:
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.contact, null)) {
                    this.contact = wxPayMerchant.contact;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.operating, ex)) {
                    this.operating = wxPayMerchant.operating;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.basic, null)) {
                    this.basic = wxPayMerchant.basic;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.businessLicense, ex)) {
                    this.businessLicense = wxPayMerchant.businessLicense;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.registerCertificate, ex)) {
                    this.registerCertificate = wxPayMerchant.registerCertificate;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.legal, ex)) {
                    this.legal = wxPayMerchant.legal;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.settlementAccount, ex)) {
                    this.settlementAccount = wxPayMerchant.settlementAccount;
                }
                if (wxPayMerchant.getSubjectType() != null) {
                    subjectType = wxPayMerchant.getSubjectType();
                }
                break;
            // These two sections are copied without any check, so a submission whose contact or
            // operating is null clears the stored value.
            case 10:
            case 11:
                //联系人信息
                this.contact = wxPayMerchant.contact;
                //经营信息
                this.operating = wxPayMerchant.operating;
                break;
            // Unlike case 0, subjectType and the subject sections are copied even when null;
            // organizationCode is not part of this group and is handled only by the guarded merge
            // above.
            case 20:
            case 21:
                //基本信息
                this.subjectType = wxPayMerchant.subjectType;
                this.basic = wxPayMerchant.basic;
                //商业信息
                this.businessLicense = wxPayMerchant.businessLicense;
                //登记证书信息
                this.registerCertificate = wxPayMerchant.registerCertificate;
                //法人信息
                this.legal = wxPayMerchant.legal;
                break;
            case 30:
            case 31:
                // Pages 30 and 31 use the same guarded merge as case 0, so an empty legal or
                // settlement section keeps the stored one.
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.legal, ex)) {
                    this.legal = wxPayMerchant.legal;
                }
                if (!ObjectUtil.allFieldIsNull(wxPayMerchant.settlementAccount, ex)) {
                    //结算信息
                    this.settlementAccount = wxPayMerchant.settlementAccount;
                }
                break;
            default:

        }
    }

    /**
     * 申请页面转到提交申请审核
     */
    public void toAuditingState() {
        // Both tracks move together; plateformStasus AUDITING then fails checkUpdateInfo, so
        // further submissions are refused until a rejection or update failure makes the record
        // editable again.
        this.signStatus = SignStatus.AUDITING;
        this.plateformStasus = PlateformStasus.AUDITING;
        this.updateTime = new Date();
    }

    /**
     * 点击提交签约信息，有未签约信息做修改  没有初始化
     *
     * @param wxPayMerchant 商户原始信息
     */
    public void submitSignedInformation(WXPayMerchant wxPayMerchant, Integer validateFlag) {
        // Order matters: the editability check runs first, so a refused submission throws before
        // any change; for flag 31 the stored record moves to AUDITING and then receives this
        // instance's data. Example: stored status SIGN_FAILED and flag 31 give signStatus
        // AUDITING, plateformStasus AUDITING, with legal and settlement merged. The argument, not
        // the receiver, ends up holding the merged result.
        if (wxPayMerchant != null) {
            //状态验证,核心状态是否可以修改页面信息
            wxPayMerchant.checkUpdateInfo();
            //当微信保存签约信息时,修改状态为审核状态
            if (validateFlag != null && validateFlag == 31) {
                wxPayMerchant.toAuditingState();
            }
            wxPayMerchant.update(this, validateFlag);
        } else {
            // With no stored record the receiver becomes the new record, keeping its submitted
            // sections and getting default statuses.
            this.init();
        }
    }

    /**
     * 未签约状态
     */
    private void init() {
        // Sets four statuses and createTime; updateTime and wxSignStatus are left as constructed.
        this.signStatus = SignStatus.NOT_SIGNED;
        this.plateformStasus = PlateformStasus.NOT_SIGNED;
        this.wxAppidConf = WXAppidConf.NOT_PASSED;
        this.verifyStatus = VerifyStatus.NOT_SIGNED;
        this.createTime = new Date();
    }

    /**
     * 检查更新签约信息
     * 该商户是否可以更新签约信息
     */
    private void checkUpdateInfo() {
        // Editable only in NOT_SIGNED, SIGN_FAILED or UPDATE_FAILED; any other value, including
        // null, throws because null differs from all three constants.
        if (PlateformStasus.NOT_SIGNED != this.plateformStasus
                && PlateformStasus.SIGN_FAILED != this.plateformStasus
                && PlateformStasus.UPDATE_FAILED != this.plateformStasus) {
            throw new WXPayMerchantCannotChangeException();
        }
    }

    /**
     * 检查是否可以更改状态
     */
    public boolean canModifyStatus(WXPayMerchant wxPayMerchant) {
        // Checks the argument, not the receiver, turning the refusal exception into false; a null
        // argument is dereferenced and is not caught.
        try {
            wxPayMerchant.checkUpdateInfo();
            return true;
        } catch (WXPayMerchantCannotChangeException e) {
            return false;
        }
    }

    /**
     * 更新微信小程序Appid配置信息
     */
    public void updateWXAppConfig(WXAppidConf wxAppidConf) {
        // Replaces the value without touching updateTime or checking editability.
        this.wxAppidConf = wxAppidConf;
    }

    /**
     * Like updateWXAppConfig, this bypasses checkUpdateInfo and leaves updateTime unchanged.
     */
    public void updateSettlementAccount(SettlementAccount settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    /**
     * 微信服务商调用进件接口返回结果进行处理
     */
    public void auditingWXISV(WxISVId wxISVId) {
        // signStatus becomes THIRD_AUDITING while plateformStasus becomes AUDITING, so the
        // agent-side text stays the same as for AUDITING but the service-side text differs.
        this.signStatus = SignStatus.THIRD_AUDITING;
        this.plateformStasus = PlateformStasus.AUDITING;
        this.wxISVId = wxISVId;
        this.updateTime = new Date();
    }

    /**
     * 微信服务商完全审核成功
     */
    public void signWXISV(WxISVId wxISVId) {
        // Same result as signPassWXISV except that the given service-provider id is also stored.
        this.signStatus = SignStatus.SIGNED;
        this.plateformStasus = PlateformStasus.IS_SIGNED;
        this.wxISVId = wxISVId;
        this.updateTime = new Date();
    }

    /**
     * 微信服务商完全审核成功
     */
    public void signPassWXISV() {
        this.signStatus = SignStatus.SIGNED;
        this.plateformStasus = PlateformStasus.IS_SIGNED;
        this.updateTime = new Date();
    }

    /**
     * 微信服务商驳回处理
     */
    public void rejectWXISV() {
        // Sets SIGN_FAILED, which is editable, so the merchant can resubmit through
        // submitSignedInformation.
        this.signStatus = SignStatus.NOT_PASSED;
        this.plateformStasus = PlateformStasus.SIGN_FAILED;
        this.updateTime = new Date();
    }

    /**
     * 审核失败  将所有的流程状态改为审核失败状态
     */
    public void auditNotPass() {
        // Same as rejectWXISV, but also replaces the progress object with a new one whose three
        // steps are all NOT_PASSED.
        this.signStatus = SignStatus.NOT_PASSED;
        this.plateformStasus = PlateformStasus.SIGN_FAILED;
        this.wxSignStatus = new WXSignStatus(WXSignStatus.Status.NOT_PASSED, WXSignStatus.Status.NOT_PASSED, WXSignStatus.Status.NOT_PASSED);
        this.updateTime = new Date();
    }

    /**
     * 进度状态变更为图标可展示状态
     *
     * @param statusType 状态类型
     */
    public void enableWXSignStatus(WXSignStatus.StatusType statusType) {
        // wxSignStatus must already be non-null, since it is dereferenced; a null or unmatched
        // statusType changes nothing, and updateTime is never touched here.
        if (WXSignStatus.StatusType.DATA_AUDIT_STATUS.equals(statusType)) {
            this.wxSignStatus.setDataAuditStatus(WXSignStatus.Status.SIGNED);
        } else if (WXSignStatus.StatusType.ACCOUNT_VERIFICATION_STATUS.equals(statusType)) {
            this.wxSignStatus.setAccountVerificationStatus(WXSignStatus.Status.SIGNED);
        } else if (WXSignStatus.StatusType.AGREEMENT_SIGNED_STATUS.equals(statusType)) {
            this.wxSignStatus.setAgreementSignedStatus(WXSignStatus.Status.SIGNED);
        }
    }

    /**
     * Unlike the other plain setters, this one also stamps updateTime.
     */
    public void updateRefundApply(String refundApplyId) {
        this.refundApply = refundApplyId;
        this.updateTime = new Date();
    }

    /**
     * 申请提交成功  1.更新服务商处申请单号，2.更新申请状态
     *
     * @param applymentId 服务商处申请单号
     * @param wxISVId     服务商进件申请单号
     */
    public void signedSuccess(String applymentId, WxISVId wxISVId) {
        // Only plateformStasus changes; signStatus keeps whatever value it had.
        this.wxISVId = wxISVId;
        this.applymentId = applymentId;
        this.plateformStasus = PlateformStasus.AUDITING;
        this.updateTime = new Date();
    }

    /**
     * 审核中
     *
     * @param applymentResponseDTO 申请响应对象
     */
    public void applymentAuditing(ApplymentResponseDTO applymentResponseDTO) {
        // The response must be non-null because it is read directly; updateTime is not changed by
        // this or the following applyment methods.
        this.plateformStasus = PlateformStasus.AUDITING;
        this.signUrl = applymentResponseDTO.getSignUrl();
    }

    /**
     * 被驳回
     *
     * @param applymentResponseDTO 申请响应对象
     */
    public void applymentRejected(ApplymentResponseDTO applymentResponseDTO) {
        this.plateformStasus = PlateformStasus.SIGN_FAILED;
        this.signUrl = applymentResponseDTO.getSignUrl();
    }

    /**
     * 待账户验证
     *
     * @param applymentResponseDTO 申请响应对象
     */
    public void applymentToBeConfirmed(ApplymentResponseDTO applymentResponseDTO) {
        // WAIT_VERIFY is outside the editable set, so edits stay blocked while account
        // verification is pending.
        this.plateformStasus = PlateformStasus.WAIT_VERIFY;
        this.signUrl = applymentResponseDTO.getSignUrl();
    }

    /**
     * 已签约
     *
     * @param applymentResponseDTO 申请响应对象
     */
    public void applymentFinished(ApplymentResponseDTO applymentResponseDTO) {
        // The only applyment method that accepts a null response; signUrl then keeps its previous
        // value.
        this.plateformStasus = PlateformStasus.IS_SIGNED;
        if (applymentResponseDTO != null) {
            this.signUrl = applymentResponseDTO.getSignUrl();
        }
    }

    /**
     * 申请修改中...
     */
    public void applymentModifing() {
        // UPDATING blocks checkUpdateInfo; applymentModifingFaild below sets UPDATE_FAILED, which
        // allows edits again.
        this.plateformStasus = PlateformStasus.UPDATING;
    }

    /**
     * 申请修改失败
     */
    public void applymentModifingFaild() {
        this.plateformStasus = PlateformStasus.UPDATE_FAILED;
    }

    public Contact getContact() {
        return contact;
    }

    public Operating getOperating() {
        return operating;
    }

    public Basic getBasic() {
        return basic;
    }

    public Byte getSubjectType() {
        return subjectType;
    }

    public BusinessLicense getBusinessLicense() {
        return businessLicense;
    }

    public RegisterCertificate getRegisterCertificate() {
        return registerCertificate;
    }

    public OrganizationCode getOrganizationCode() {
        return organizationCode;
    }

    public String getCertificateLetterCopy() {
        return certificateLetterCopy;
    }

    public Legal getLegal() {
        return legal;
    }

    public SettlementAccount getSettlementAccount() {
        return settlementAccount;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public SignStatus getSignStatus() {
        return signStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getCreator() {
        return creator;
    }

    public WXAppidConf getWxAppidConf() {
        return wxAppidConf;
    }

    public VerifyStatus getVerifyStatus() {
        return verifyStatus;
    }

    public PlateformStasus getPlateformStasus() {
        return plateformStasus;
    }

    public WxISVId getWxISVId() {
        return wxISVId;
    }

    public WXSignStatus getWxSignStatus() {
        return wxSignStatus;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public String getRefundApply() {
        return refundApply;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getApplymentId() {
        return applymentId;
    }

    public String getMerchantAppId() {
        return merchantAppId;
    }

    public enum SignStatus {

        /**
         * 签约状态
         */
        NOT_SIGNED("未开通", "未开通", (byte) 0),
        /**
         * Pairs the text shown to agents with the text shown to the service provider; WAIT_REVIEW
         * still shows the not-opened text to the service provider, and AUDITING and THIRD_AUDITING
         * share the agent-side text.
         */
        WAIT_REVIEW("待审核", "未开通", (byte) 1),
        AUDITING("审核中", "待审核", (byte) 2),
        SIGNED("已签约", "已签约", (byte) 3),
        NOT_PASSED("签约失败", "签约失败", (byte) 4),
        THIRD_AUDITING("审核中", "第三方审核中", (byte) 5);

        /**
         * 代理商端展示的状态
         */
        public final String agentStatus;

        /**
         * 服务商端展示的状态
         */
        public final String serviceStatus;

        /**
         * Byte code matched by getByValue; the constructor parameter is named code but stored
         * here.
         */
        public final Byte codes;

        SignStatus(String agentStatus, String serviceStatus, Byte code) {
            this.agentStatus = agentStatus;
            this.serviceStatus = serviceStatus;
            this.codes = code;
        }

        /**
         * Linear scan by code: getByValue((byte) 5) returns THIRD_AUDITING, while null or an
         * unlisted code such as 9 returns null because Byte.equals never matches them.
         */
        public static SignStatus getByValue(Byte v) {
            for (SignStatus s : SignStatus.values()) {
                if (s.codes.equals(v)) {
                    return s;
                }
            }
            return null;
        }
    }

    public enum PlateformStasus {
        //已签约  是否可以提交修改 否
        IS_SIGNED((byte) 0, "已签约"),
        //签约失败 是否可以提交修改 是
        SIGN_FAILED((byte) 1, "签约失败"),
        //审核中 是否可以提交修改 否
        AUDITING((byte) 2, "审核中"),
        //未开通 是否可以提交修改 是
        NOT_SIGNED((byte) 3, "未开通"),
        //修改中 是否可以提交修改 否
        UPDATING((byte) 4, "修改中"),
        //修改失败 是否可以提交修改 是
        UPDATE_FAILED((byte) 5, "修改失败"),
        // 待验证
        WAIT_VERIFY((byte) 6, "待验证");

        /**
         * Codes do not follow declaration order starting from NOT_SIGNED; IS_SIGNED is 0 and
         * NOT_SIGNED is 3, so look up by code rather than by ordinal.
         */
        private Byte code;
        private String desc;

        PlateformStasus(Byte code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public Byte getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Same scan as SignStatus.getByValue: getByCode((byte) 6) returns WAIT_VERIFY, and null or
         * an unlisted code returns null.
         */
        public static PlateformStasus getByCode(Byte code) {
            for (PlateformStasus plateformStasus : PlateformStasus.values()) {
                if (plateformStasus.code.equals(code)) {
                    return plateformStasus;
                }
            }
            return null;
        }

    }


}
