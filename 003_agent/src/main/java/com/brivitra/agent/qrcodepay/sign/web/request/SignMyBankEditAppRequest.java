/*
 * Holds the edit form for a signing request as a bean checked by Bean Validation. The outer object
 * names the step being edited, the signing record and the merchant, and holds up to three nested
 * step objects, one per form page. Constraints tagged with the Default group apply whenever
 * Default is validated. Constraints tagged only with a condition group, such as
 * MerchantType02Condition, are checked only when a validator is asked for that group. The step
 * fields carry no @Valid, so standard validation of the outer object does not descend into them.
 * Lombok's @Data supplies accessors, equals, hashCode and toString for every class here.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.base.web.request.validate.mybank.AccountType01Condition;
import com.brivitra.agent.base.web.request.validate.mybank.MerchantType01Condition;
import com.brivitra.agent.base.web.request.validate.mybank.MerchantType02Condition;
import com.brivitra.agent.base.web.request.validate.mybank.MerchantType03Condition;
import com.brivitra.agent.base.web.request.validate.mybank.MyBankMerchantValid;
import com.brivitra.agent.base.web.request.validate.mybank.PartnerType01Condition;
import com.brivitra.agent.base.web.request.validate.mybank.SettleMode01Condition;
import com.brivitra.agent.base.web.request.validate.mybank.SettleMode02Condition;

import javax.validation.constraints.NotNull;
import javax.validation.groups.Default;

import lombok.Data;
import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * 网商签约前端请求对象（编辑）
 **/
@Data
@MyBankMerchantValid
public class SignMyBankEditAppRequest {
    @NotNull(message = "进件步骤不能为空")
    @Range(min = 10, max = 42, message = "进件步骤参数异常")
    private Integer step;

    /**
     * Only presence is checked for the identifiers, so zero or negative values pass validation.
     */
    @NotNull(message = "签约id不能为空")
    private Long id;

    @NotNull(message = "商户id不能为空")
    private Long merchantId;

    /**
     * 第一步
     */
    private  MyBankFirstEditStep firstEditStep;

    /**
     * 第二步
     */
    private  MyBankSecondEditStep secondEditStep;

    /**
     * 第三步
     */
    private  MyBankThirdEditStep thirdEditStep;

    /**
     * First page covers merchant identity, contact, address, principal and public-account
     * settings. Licence and principal fields depend on the merchant-type groups, and the app
     * fields depend on the partner-type group.
     */
    @Data
    public static class MyBankFirstEditStep {
        @NotEmpty(message = "商户名称不能为空", groups = {Default.class})
        private String merchantName;

        @NotEmpty(message = "商户简称不能为空", groups = {Default.class})
        private String alias;

        @NotEmpty(message = "经营类别不能为空", groups = {Default.class})
        @Length(max = 2, message = "经营类别值异常", groups = {Default.class})
        private String dealType;

        @NotEmpty(message = "经营类目不能为空", groups = {Default.class})
        private String mcc;

        @NotEmpty(message = "联系人姓名不能为空", groups = {Default.class})
        private String contactName;

        @NotEmpty(message = "联系人手机号不能为空", groups = {Default.class})
        private String contactMobile;

        @NotEmpty(message = "省级编号不能为空", groups = {Default.class})
        private String province;

        @NotEmpty(message = "市级编号不能为空", groups = {Default.class})
        private String city;

        @NotEmpty(message = "区级编号不能为空", groups = {Default.class})
        private String district;

        @NotEmpty(message = "详细地址不能为空", groups = {Default.class})
        private String address;

        @NotEmpty(message = "商户客服电话不能为空", groups = {Default.class})
        private String servicePhoneNo;

        @Email(message = "请填写正确的邮箱格式", groups = {Default.class})
        private String email;

        /**
         * Checked only under MerchantType02Condition or MerchantType03Condition, so under
         * MerchantType01Condition a blank value passes.
         */
        @NotEmpty(message = "营业执照工商注册号不能为空", groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        private String bussAuthNum;

        @NotEmpty(message = "组织机构代码证号不能为空", groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        private String certOrgCode;

        @NotEmpty(message = "证件类型不能为空", groups = {Default.class})
        private String principalCertType;

        @NotEmpty(message = "证件号码不能为空", groups = {Default.class})
        private String principalCertNo;

        /**
         * Required for types 01 and 02, while legalPerson below is required only for type 03, so
         * each merchant type asks for one of the two names.
         */
        @NotEmpty(message = "负责人名称", groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        private String principalPerson;

        @NotEmpty(message = "企业法人名称", groups = {MerchantType03Condition.class})
        private String legalPerson;

        @NotEmpty(message = "负责人手机号", groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        private String principalMobile;

        /**
         * Required in the Default group; the three fields after it are required only under
         * PartnerType01Condition.
         */
        @NotEmpty(message = "公众号类型不能为空", groups = {Default.class})
        private String partnerType;

        @NotEmpty(message = "支付APPID不能为空", groups = {PartnerType01Condition.class})
        private String appId;
        @NotEmpty(message = "关注公众号AppId不能为空", groups = {PartnerType01Condition.class})
        private String subscribeAppId;

        @NotEmpty(message = "支付授权目录不能为空", groups = {PartnerType01Condition.class})
        private String path;

        /**
         * No constraint applies, so it may be null or empty under any group.
         */
        private String subscribeMerchId;

    }


    /**
     * Second page covers settlement and fee settings. Branch details apply under
     * SettleMode01Condition, the other-bank card under SettleMode02Condition, and cardholder
     * identity under AccountType01Condition.
     */
    @Data
    public static class MyBankSecondEditStep {
        @NotNull(message = "是否支持T+0不能为空", groups = {Default.class})
        @Range(min = 0, max = 1, message = "是否支持T+0错误", groups = {Default.class})
        private Byte supportPrepayment;

        @NotEmpty(message = "结算方式不能为空", groups = {Default.class})
        @Length(min = 1, max = 2, message = "结算方式长度为{min}到{max}", groups = {Default.class})
        private String settleMode;

        /**
         * Fees are kept as strings and only checked for presence, with no numeric format or range
         * enforced here.
         */
        @NotEmpty(message = "支付宝T1费率不能为空", groups = {Default.class})
        private String aliT1Fee;

        @NotEmpty(message = "微信T1费率不能为空", groups = {Default.class})
        private String wxT1Fee;

        @NotEmpty(message = "他行银行卡卡号不能为空", groups = {SettleMode02Condition.class})
        private String otherBankCardNo;

        @NotEmpty(message = "账户类型不能为空", groups = {SettleMode01Condition.class})
        private String accountType;

        @NotEmpty(message = "开户行省份不能为空", groups = {SettleMode01Condition.class})
        private String branchProvince;

        @NotEmpty(message = "开户行城市不能为空", groups = {SettleMode01Condition.class})
        private String branchCity;

        @NotEmpty(message = "开户人名称不能为空", groups = {SettleMode01Condition.class})
        private String bankCertName;

        @NotEmpty(message = "开户支行名称不能为空", groups = {SettleMode01Condition.class})
        private String branchName;

        @NotEmpty(message = "开户银行卡号不能为空", groups = {SettleMode01Condition.class})
        private String bankCardNo;

        @NotEmpty(message = "联行号不能为空", groups = {SettleMode01Condition.class})
        private String contactLine;

        /**
         * Checked only under AccountType01Condition, apart from the settlement-mode groups.
         */
        @NotEmpty(message = "持卡人证件类型不能为空", groups = {AccountType01Condition.class})
        private String certType;

        @NotEmpty(message = "持卡人证件号不能为空", groups = {AccountType01Condition.class})
        private String certNo;

        @NotEmpty(message = "持卡人地址不能为空", groups = {AccountType01Condition.class})
        private String cardHolderAddress;


        /**
         * Follows the same 0-or-1 rule and null check as supportPrepayment.
         */
        @NotNull(message = "是否支持花呗不能为空", groups = {Default.class})
        @Range(min = 0, max = 1, message = "是否支持花呗错误", groups = {Default.class})
        private Byte supportStage;
    }

    /**
     * Third page holds photo references as strings. The required set grows with merchant type,
     * from ID card sides for type 01 to licence, organisation code and account-opening permit
     * photos for type 03.
     */
    @Data
    public static class MyBankThirdEditStep {

        /**
         * Listed under all three merchant-type groups, so whichever type group is validated, both
         * ID card sides are required.
         */
        @NotEmpty(message = "身份证正面图片不能为空", groups = {MerchantType01Condition.class, MerchantType02Condition.class, MerchantType03Condition.class})
        private String certPhotoA;

        @NotEmpty(message = "身份证反面图片不能为空", groups = {MerchantType01Condition.class, MerchantType02Condition.class, MerchantType03Condition.class})
        private String certPhotoB;

        @NotEmpty(message = "营业执照图片不能为空", groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        private String licensePhoto;

        @NotEmpty(message = "组织机构代码证图片不能为空", groups = {MerchantType03Condition.class})
        private String prgPhoto;

        @NotEmpty(message = "开户许可证照片不能为空", groups = {MerchantType03Condition.class})
        private String industryLicensePhoto;

        /**
         * The shop and other photos carry no constraints and stay optional under every group.
         */
        private String shopPhoto;

        private String otherPhoto;
    }

}
