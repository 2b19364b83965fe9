/*
 * Validates a staged bank onboarding form. The outer object holds the step number, ids and an
 * agreed flag, while firstStep, secondStep and thirdStep hold the fields for each stage. Most
 * field constraints sit in Default, and each conditional constraint names the groups that switch
 * it on. MyBankMerchantValid adds a class-level check. Lombok's @Data generates accessors, equals,
 * hashCode and toString for the outer and nested classes. NotEmpty counts whitespace as content,
 * so " " passes wherever NotEmpty is the only rule.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.AccountType01Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.MerchantType01Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.MerchantType02Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.MerchantType03Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.MyBankMerchantValid;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.PartnerType01Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.SettleMode01Condition;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank.SettleMode02Condition;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.groups.Default;

import lombok.Data;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

import io.swagger.annotations.ApiModelProperty;

/**
 * Constraints in the condition groups (MerchantType0xCondition, SettleMode0xCondition,
 * AccountType01Condition, PartnerType01Condition) are not in Default. Bean Validation checks them
 * only when a validation run names those groups, so a plain Default run leaves them unchecked.
 */
@MyBankMerchantValid
@Data
public class SignMyBankFormRequest {
    /**
     * Both bounds are inclusive, so 10 and 42 pass. Null fails the NotNull message before Range is
     * considered, because Range treats null as valid.
     */
    @NotNull(message = "step不能为空")
    @ApiModelProperty(value = "步骤号", example = "10", required = true)
    @Range(min = 10, max = 42, message = "进件步骤参数异常")
    private Integer step;

    /**
     * Unconstrained, so null is accepted here.
     */
    @ApiModelProperty(value = "签约id", example = "1")
    private Long id;


    /**
     * Required in a Default run, and any non-null Long passes, including zero or negative values.
     * The required=true flag in ApiModelProperty only marks the field in generated API docs;
     * NotNull is what enforces it.
     */
    @NotNull(message = "商户id不能为空")
    @ApiModelProperty(value = "商户id", example = "213211231", required = true)
    private Long merchantId;


    /**
     * A Byte with no constraint, so null and any byte value bind.
     */
    private Byte agreed;


    private SignMyBankFirstStep firstStep;

    private SignMyBankSecondStep secondStep;

    /**
     * Nothing in this class ties which step object must be present to the value of step.
     */
    private SignMyBankThirdStep thirdStep;


    /**
     * Holds the third-stage photo paths. Every constraint here is in a condition group, so a
     * Default-only run of this class checks nothing.
     */
    @Data
    public static class SignMyBankThirdStep {
        /**
         * The two ID photos are required for all three merchant types. The licence photo is
         * required only for types 02 and 03, and the organisation code and permit photos only for
         * type 03.
         */
        @NotEmpty(message = "身份证正面图片不能为空" , groups = {MerchantType01Condition.class, MerchantType02Condition.class, MerchantType03Condition.class})
        @ApiModelProperty(value = "身份证正面path", example = "zxc")
        private String certPhotoA;
        @NotEmpty(message = "身份证反面图片不能为空" , groups = {MerchantType01Condition.class, MerchantType02Condition.class, MerchantType03Condition.class})
        @ApiModelProperty(value = "身份证反面path", example = "zxc")
        private String certPhotoB;
        @NotEmpty(message = "营业执照图片不能为空" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @ApiModelProperty(value = "营业执照图片path", example = "zxc")
        private String licensePhoto;
        @NotEmpty(message = "组织机构代码证图片不能为空" , groups = MerchantType03Condition.class)
        @ApiModelProperty(value = "组织机构代码证图片path", example = "zxc")
        private String prgPhoto;
        @NotEmpty(message = "开户许可证照片不能为空" , groups = MerchantType03Condition.class)
        @ApiModelProperty(value = "开户许可证照片path", example = "zxc")
        private String industryLicensePhoto;
        /**
         * shopPhoto carries no constraint in any group.
         */
        @ApiModelProperty(value = "门头照path", example = "zxc")
        private String shopPhoto;
        /**
         * Required only for merchant type 01. The other photos below carry no constraint, so null
         * or empty passes.
         */
        @NotEmpty(message = "场所证明不能为空" , groups = MerchantType01Condition.class)
        @ApiModelProperty(value = "场所证明", example = "1:上传门店照片;2:上传经营场所的租赁合同")
        private String siteCertify;
        @ApiModelProperty(value = "店内实景", example = "zxc")
        private String storeViewPhoto;
        @ApiModelProperty(value = "店内收银台", example = "zxc")
        private String storeCashierPhoto;
        @ApiModelProperty(value = "合影照片", example = "zxc")
        private String personalPhoto;
        @ApiModelProperty(value = "场所租赁合同图片", example = "zxc")
        private String merchantAgreementPhoto;
        @ApiModelProperty(value = "其他照片path", example = "zxc")
        private String otherPhoto;
    }

    /**
     * Holds second-stage settlement data. The rates, the settlement mode and the two Byte flags
     * are checked in Default, while the bank and holder fields depend on which settle-mode and
     * account-type groups a run names.
     */
    @Data
    public static class SignMyBankSecondStep {
        /**
         * Range 0..1 on a Byte. Values such as 2 or -1 are rejected only in a Default-group run.
         */
        @NotNull(message = "是否支持T+0不能为空" , groups = {Default.class})
        @Range(min = 0, max = 1, message = "是否支持T+0错误" , groups = {Default.class})
        @ApiModelProperty(value = "是否支持T+0;  0-支持  1-不支持 暂时默认为1 不支持" , example = "1")
        private Byte supportPrepayment;
        /**
         * NotEmpty and Length 1..2 together accept one or two characters, so "01" and "2" pass and
         * "001" fails. The value is not checked against a list.
         */
        @NotEmpty(message = "结算方式不能为空" , groups = {Default.class})
        @Length(min = 1 , max = 2 , message = "结算方式长度为{min}到{max}" , groups = {Default.class})
        @ApiModelProperty(value = "结算方式 01-他行 02-余利宝" , example = "01")
        private String settleMode;
        /**
         * Accepts a non-negative number with at most two decimals. For example "0.2", "12" and
         * "0.25" pass, while "-0.2", ".5" and "0.255" fail.
         */
        @NotEmpty(message = "支付宝T1费率不能为空" , groups = {Default.class})
        @Pattern(regexp = "^\\d+(\\.\\d{1,2})?$", message = "支付宝T1费率最多两位小数且不能为负数" , groups = {Default.class})
        @ApiModelProperty(value = "阿里t1费率" , example = "0.2")
        private String aliT1Fee;
        /**
         * Follows the same rule as aliT1Fee: "0.38" passes, and "1." fails because a dot needs one
         * or two digits after it.
         */
        @NotEmpty(message = "微信T1费率不能为空" , groups = {Default.class})
        @Pattern(regexp = "^\\d+(\\.\\d{1,2})?$", message = "微信T1费率最多两位小数且不能为负数" , groups = {Default.class})
        @ApiModelProperty(value = "微信t1费率" , example = "0.2")
        private String wxT1Fee;
        /**
         * Checked only under SettleMode02Condition. The bank account fields that follow are
         * checked only under SettleMode01Condition.
         */
        @NotEmpty(message = "他行银行卡卡号不能为空" , groups = {SettleMode02Condition.class})
        @ApiModelProperty(value = "他行银行卡卡号（结算到余利宝时为该字段）" , example = "03235342343")
        private String otherBankCardNo;
        /**
         * Only presence is checked, and nothing here limits the value to a set of codes.
         */
        @NotEmpty(message = "账户类型不能为空" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "账户类型 01-对私  02-对公" , example = "01")
        private String accountType;
        @NotEmpty(message = "开户银行城市不能为空" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "开户行省份" , example = "123")
        private String branchProvince;
        @NotEmpty(message = "开户银行城市不能为空" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "开户行城市" , example = "123")
        private String branchCity;
        /**
         * Length counts characters from 1 to 45, so a 45-character name passes and a 46-character
         * one fails. A whitespace-only name passes both checks.
         */
        @NotEmpty(message = "开户人名称不能为空" , groups = {SettleMode01Condition.class})
        @Length(min = 1, max = 45, message = "请填写正确的开户人名称" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "开户人名称" , example = "123")
        private String bankCertName;
        /**
         * Uses the same 1..45 character bound as bankCertName, and whitespace-only values pass.
         */
        @NotEmpty(message = "开户支行名称不能为空" , groups = {SettleMode01Condition.class})
        @Length(min = 1, max = 45, message = "请填写正确的开户支行名称" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "开户支行名称" , example = "123")
        private String branchName;
        /**
         * Allows up to 30 characters with no digit check, so letters or spaces pass.
         */
        @NotEmpty(message = "开户银行卡号不能为空" , groups = {SettleMode01Condition.class})
        @Length(min = 1, max = 30, message = "请填写正确的开户银行卡号" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "开户银行卡号" , example = "123")
        private String bankCardNo;
        /**
         * Exactly 12 characters. Length counts characters and does not check that they are digits.
         */
        @NotEmpty(message = "联行号不能为空" , groups = {SettleMode01Condition.class})
        @Length(min = 12, max = 12, message = "请填写正确的联行号" , groups = {SettleMode01Condition.class})
        @ApiModelProperty(value = "联行号" , example = "123")
        private String contactLine;
        /**
         * These holder fields are checked only under AccountType01Condition; the descriptions mark
         * them as not needed for corporate accounts.
         */
        @NotEmpty(message = "持卡人证件类型不能为空" , groups = {AccountType01Condition.class})
        @ApiModelProperty(value = "持卡人证件类型(对公账户不需要填写)" , example = "123")
        private String certType;
        @NotEmpty(message = "持卡人证件号不能为空" , groups = {AccountType01Condition.class})
        @ApiModelProperty(value = "持卡人证件号(对公账户不需要填写)" , example = "123")
        private String certNo;
        @NotEmpty(message = "持卡人地址不能为空" , groups = {AccountType01Condition.class})
        @ApiModelProperty(value = "持卡人地址(对公账户不需要填写)" , example = "123")
        private String certHolderAddress;

        /**
         * Needs a Byte of 0 or 1 in Default: null fails NotNull and 2 fails Range.
         */
        @NotNull(message = "是否支持花呗不能为空" , groups = {Default.class})
        @Range(min = 0, max = 1, message = "是否支持花呗错误" , groups = {Default.class})
        @ApiModelProperty(value = "0-支持花呗  1-不支持花呗" , example = "0")
        private Byte supportStage;
    }

    /**
     * Holds first-stage merchant identity and contact data. Most checks are in Default, while the
     * business licence, organisation code, principal and legal person fields depend on
     * merchant-type groups, and subscribeAppId depends on PartnerType01Condition.
     */
    @Data
    public static class SignMyBankFirstStep {
        /**
         * Only presence is checked; the "01" example is not enforced by any pattern or list.
         */
        @NotEmpty(message = "商户类型不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "商户类型", example = "01", required = true)
        private String merchantType;


        /**
         * Both checks apply. Length caps the name at 21 characters, and the pattern allows
         * letters, digits, CJK ideographs in the range U+4E00 to U+9FA5, ASCII and full-width
         * parentheses, and underscore. "Shop_(A)" passes, and "Shop A" fails on the space.
         */
        @NotEmpty(message = "商户名称不能为空" , groups = {Default.class})
        @Length(min=1,max=21, message = "商户名称长度不合法" , groups = {Default.class})
        @Pattern(regexp = "^[a-zA-Z0-9\\u4e00-\\u9fa5\\(\\)\\（\\）\\_]{1,21}$",message = "商户名称不合法"  , groups = {Default.class})
        @ApiModelProperty(value = "商户名臣", example = "zxc", required = true)
        private String merchantName;


        /**
         * The lookahead rejects all-digit values, so "123" fails and "a123" passes. Punctuation
         * and spaces are not allowed, and Length caps the value at 15 characters.
         */
        @NotEmpty(message = "商户简称不能为空" , groups = {Default.class})
        @Length(min=1,max=15, message = "商户简称长度不合法" , groups = {Default.class})
        @Pattern(regexp = "^(?![0-9]*$)[a-zA-Z0-9\\u4e00-\\u9fa5]+$", message = "商户简称不合法" , groups = {Default.class})
        @ApiModelProperty(value = "商户简称", example = "as", required = true)
        private String alias;

        /**
         * Together with NotEmpty, Length max 2 means one or two characters, so "91" passes and
         * "910" fails.
         */
        @NotEmpty(message = "经营类别不能为空" , groups = {Default.class})
        @Length(max = 2, message = "经营类别值异常" , groups = {Default.class})
        @ApiModelProperty(value = "经营类型", example = "91", required = true)
        private String dealType;

        /**
         * Presence only, so any non-empty string passes.
         */
        @NotEmpty(message = "经营类目不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "经营类目", example = "123", required = true)
        private String mcc;

        /**
         * Allows 1 to 20 characters of any kind, and only a null or empty name fails NotEmpty.
         */
        @NotEmpty(message = "联系人姓名不能为空" , groups = {Default.class})
        @Length(min=1,max=20, message = "联系人姓名不合法" , groups = {Default.class})
        @ApiModelProperty(value = "联系人姓名", example = "啊啊啊", required = true)
        private String contactName;

        /**
         * The pattern needs 11 digits starting with 1, with a second digit from 3 to 9:
         * "13598765432" passes and "12598765432" fails. Each failing check adds its own message,
         * so a 12-digit value gets both the Length and Pattern messages.
         */
        @NotEmpty(message = "联系人手机号不能为空" , groups = {Default.class})
        @Length(min=1,max=11, message = "联系人手机号不合法" , groups = {Default.class})
        @Pattern(regexp = "^(1[3456789][0-9])\\d{8}$", message = "请填写正确的联系人手机号" , groups = {Default.class})
        @ApiModelProperty(value = "联系人手机号", example = "13598765432", required = true)
        private String contactMobile;

        /**
         * Must start with a letter, followed by 5 to 19 letters, digits, hyphens or underscores,
         * for 6 to 20 characters in all. "wx213211231" passes, while "1abcdef" and "wx12" fail.
         */
        @NotEmpty(message = "联系人微信号不能为空" , groups = {Default.class})
        @Length(min=6,max=20, message = "联系人微信号不合法" , groups = {Default.class})
        @Pattern(regexp = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$", message = "请填写正确的联系人微信号" , groups = {Default.class})
        @ApiModelProperty(value = "联系人微信号", example = "wx213211231", required = true)
        private String contactWechatNumber;

        /**
         * Province, city and district are each checked only for presence, and all three share one
         * message text.
         */
        @NotEmpty(message = "商户注册地址不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "省级编号", example = "213211231", required = true)
        private String province;


        @NotEmpty(message = "商户注册地址不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "市级编号", example = "213211231", required = true)
        private String city;


        @NotEmpty(message = "商户注册地址不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "区级编号", example = "213211231", required = true)
        private String district;


        /**
         * A null address fails only NotEmpty, because Length treats null as valid, and a
         * 129-character address fails Length.
         */
        @NotEmpty(message = "详细地址不能为空" , groups = {Default.class})
        @Length(min=1,max=128, message = "详细地址不合法" , groups = {Default.class})
        @ApiModelProperty(value = "详细地址", example = "213211231", required = true)
        private String address;

        /**
         * Digits only, 5 to 15 of them. "12345" passes, "1234" fails both Length and Pattern, and
         * a hyphen or plus sign fails the pattern.
         */
        @NotEmpty(message = "商户客服电话不能为空" , groups = {Default.class})
        @Length(min = 5, max = 15, message = "商户客服电话长度不合法" , groups = {Default.class})
        @Pattern(regexp = "^[0-9]{5,15}$", message = "商户客服电话不合法" , groups = {Default.class})
        @ApiModelProperty(value = "客服电话", example = "13587968765", required = true)
        private String servicePhoneNo;

        /**
         * No NotEmpty, so null passes both checks. An empty string fails the pattern, because at
         * least one character is needed on each side of '@'.
         */
        @Length(max=30, message = "邮箱长度最大30位" , groups = {Default.class})
        @Pattern(regexp = "^[a-zA-Z0-9_]+@[a-zA-Z0-9_]+(\\.[a-zA-Z0-9_]+)+$", message = "邮箱格式不合法" , groups = {Default.class})
        @ApiModelProperty(value = "邮箱", example = "213211231@qq.com", required = true)
        private String email;

        /**
         * Optional, so null and empty pass, and only a value over 1024 characters fails.
         */
        @Length(max=1024, message = "备注信息最大1024位" , groups = {Default.class})
        @ApiModelProperty(value = "备注信息", example = "213211231")
        private String otherInfo;

        /**
         * Required only for merchant types 02 and 03. The value is alphanumeric, 1 to 20
         * characters.
         */
        @NotEmpty(message = "营业执照工商注册号不能为空" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @Length(min = 1, max = 20, message = "请填写正确的营业执照工商注册号" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @Pattern(regexp = "^[a-zA-Z0-9]+$", message = "请填写正确的营业执照工商注册号" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @ApiModelProperty(value = "营业执照工商注册号", example = "213211231")
        private String bussAuthNum;

        /**
         * Follows the same rules as bussAuthNum: alphanumeric, 1 to 20 characters, checked only
         * under the 02 and 03 groups.
         */
        @NotEmpty(message = "组织机构代码证号不能为空" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @Length(min = 1, max = 20, message = "请填写正确的组织机构代码证号" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @Pattern(regexp = "^[a-zA-Z0-9]+$", message = "请填写正确的组织机构代码证号" , groups = {MerchantType02Condition.class, MerchantType03Condition.class})
        @ApiModelProperty(value = "组织机构代码证号", example = "213211231")
        private String certOrgCode;

        /**
         * Presence only in Default, and the certificate type is not matched against a list.
         */
        @NotEmpty(message = "证件类型不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "负责人证件类型", example = "01")
        private String principalCertType;

        /**
         * Checked in every Default run, whatever the merchant type, as 1 to 20 characters with no
         * format check, so a 21-character number fails Length.
         */
        @NotEmpty(message = "证件号码不能为空" , groups = {Default.class})
        @Length(min = 1, max = 20, message = "请填写正确的证件号码" , groups = {Default.class})
        @ApiModelProperty(value = "负责人证件号码", example = "213211231")
        private String principalCertNo;

        /**
         * Required for types 01 and 02. Type 03 uses legalPerson below instead.
         */
        @NotEmpty(message = "负责人名称不能为空" , groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        @Length(min = 1, max = 20, message = "请填写正确的负责人名称" , groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        @ApiModelProperty(value = "负责人名称", example = "gdsf")
        private String principalPerson;

        /**
         * Allows up to 45 characters, compared with 20 for principalPerson, and is checked only in
         * the 03 group, so types 01 and 02 may leave it null.
         */
        @NotEmpty(message = "企业法人名称不能为空" , groups = {MerchantType03Condition.class})
        @Length(min = 1, max = 45, message = "请填写正确的企业法人名称" , groups = {MerchantType03Condition.class})
        @ApiModelProperty(value = "企业法人名称", example = "gdsf")
        private String legalPerson;

        /**
         * Emptiness and length are checked only for types 01 and 02. The pattern is in Default, so
         * any non-null value must be a valid mobile number for every merchant type, and an empty
         * string fails in a Default run.
         */
        @NotEmpty(message = "负责人手机号不能为空" , groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        @Length(min = 1, max = 11, message = "请填写正确的负责人手机号" , groups = {MerchantType01Condition.class, MerchantType02Condition.class})
        @Pattern(regexp = "^(1[3456789][0-9])\\d{8}$", message = "请填写正确的负责人手机号" , groups = {Default.class})
        @ApiModelProperty(value = "负责人手机号", example = "gdsf")
        private String principalMobile;

        /**
         * Presence only in Default. This annotation does not itself switch on
         * PartnerType01Condition.
         */
        @NotEmpty(message = "公众号类型不能为空" , groups = {Default.class})
        @ApiModelProperty(value = "公众号类型", example = "gdsf")
        private String partnerType;


        @ApiModelProperty(value = "支付APPID", example = "gdsf")
        private String appId;


        /**
         * Required only under PartnerType01Condition. appId, path and subscribeMerchId carry no
         * constraint.
         */
        @NotEmpty(message = "关注公众号AppId不能为空" , groups = {PartnerType01Condition.class})
        @Length(min = 1, max = 18, message = "请填写正确的关注公众号AppId" , groups = {PartnerType01Condition.class})
        @ApiModelProperty(value = "关注公众号AppId", example = "gdsf")
        private String subscribeAppId;


        @ApiModelProperty(value = "支付授权目录", example = "gdsf")
        private String path;


        @ApiModelProperty(value = "借用公众号的商户号", example = "gdsf")
        private String subscribeMerchId;
    }
}
