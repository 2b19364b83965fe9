/*
 * Carries a merchant signing form that is submitted in steps, and declares Bean Validation rules
 * for each step through validation groups. Merchant, legal representative, contact and merchant
 * type fields are required under FirstStepStrictHints, bank settlement and fee fields under
 * SecondStepStrictHints, and the bank card, photo, shop and agreement image fields under
 * ThirdStepStrictHints. Every grouped constraint also lists FinallyStepStrictHints, so validating
 * that one group checks the whole form at once. The caller chooses which group to validate; the
 * constraints on merchantId and validateFlag name no group and so fall in the default group
 * instead.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SecondStepStrictHints;
import com.brivitra.agent.base.web.request.validate.ThirdStepStrictHints;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

@Data
public class SignLklPolyRequest {
    /**
     * Has no constraint in any group, so it may be null at every step. In the messages below, the
     * validator's message interpolation resolves the {not_correctly} and {required.message}
     * placeholders, and the literal prefix names the field in the error text. accountKind accepts
     * only 57 or 58, and certificateType only 1 or 2, so any other code fails with the
     * not_correctly message.
     */
    private Long id;
    /**
     * 商户ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;
    /**                             商户基本信息                   **/
    /**
     * 商户名称
     */
    //商户全称
    @Length(min = 1, max = 45,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户全称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户名称{required.message}")
    private String lakalaMerchantName;
    /**
     * 经营名称
     */
    @Length(min = 1, max = 45,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户经营名称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户经营名称{required.message}")
    private String bizName;
    /**
     * 营业执照
     */
    @Length(min = 1, max = 50,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "营业执照编号{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "营业执照编号{required.message}")
    private String businessLicenseNumber;
    /**
     * 注册地址
     */
    @Length(min = 1, max = 50,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "注册地址{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "注册地址{required.message}")
    private String registeredAddress;
    /**
     * 地址
     */
    @Length(min = 1, max = 128,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户详细地址{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户详细地址{required.message}")
    private String address;
    /**
     * 行业类目
     */
    @Length(min = 1, max = 45,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "行业类目{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "行业类目{required.message}")
    private String mccCode;
    /**
     * 经营内容
     */
    @Length(min = 1, max = 50,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "经营内容{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "经营内容{required.message}")
    private String bizContent;
    /**                              法人信息                    **/
    /**
     * 法人姓名
     */
    @Length(min = 1, max = 20,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户法人姓名{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户法人姓名{required.message}")
    private String legalRepresentativeName;
    /**
     * 证件类型
     */
    @Range(min = 1, max = 2,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "证件类型{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "证件类型{required.message}")
    private Byte certificateType;
    /**
     * 证件号码
     */
    @Length(min = 1, max = 45,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "证件号码{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "证件号码{required.message}")
    private String certificateNumber;
    /**
     * 证件期限起
     */
    private Date certificateStart;
    /**
     * 证件期限止
     */
    private Date certificateEnd;
    /**
     * 证件期限是否长期
     */
    private Integer certificateIsLong;
    /**
     * 联系人手机号码
     */
    @Length(min = 1, max = 20,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "联系人手机号码{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "联系人手机号码{required.message}")
    private String contactMobile;
    /**                           结算信息                 **/
    /**
     * 商户类型 1:个体；2：公司；3 个人
     */
    @Range(min = 1, max = 3,
            groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户类型{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户类型{required.message}")
    private Byte merchantType;
    /**
     * 开户行号
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "开户行号{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "开户行号{required.message}")
    private String openningBankNo;
    /**
     * 开户支行名称
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "开户支行名称{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "开户支行名称{required.message}")
    private String openningBankName;
    /**
     * 清算行号
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "清算行号{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "清算行号{required.message}")
    private String clearingBankNo;
    /**
     * 账户号
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户号{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户号{required.message}")
    private String accountNo;
    /**
     * 账户类型 57 对公，58 对私
     */
    @Range(min = 57, max = 58,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户类型{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户类型{required.message}")
    private Byte accountKind;
    /**
     * 账户名称
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户名称{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "账户名称{required.message}")
    private String accountName;
    /**
     * 身份证号码
     */
    @Length(min = 1, max = 45,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "入账人身份证号码{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "入账人身份证号码{required.message}")
    private String idCard;
    /**
     * 结算周期
     */
    @Length(min = 1, max = 10,
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "结算周期{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "结算周期{required.message}")
    private String settlePeriod;
    /**                  费率信息                  **/
    /**
     * 微信支付手续费
     */
    @DecimalMin(value = "0",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "微信支付手续费{not_correctly}")
    @DecimalMax(value = "5",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "微信支付手续费{not_correctly}")
    @NotNull(
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "微信支付手续费{required.message}")
    private BigDecimal wechatPayFee;
    /**
     * 支付宝钱包手续费
     */
    @DecimalMin(value = "0",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "支付宝钱包手续费{not_correctly}")
    @DecimalMax(value = "5",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "支付宝钱包手续费{not_correctly}")
    @NotNull(
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "支付宝钱包手续费{required.message}")
    private BigDecimal alipayWalletFee;
    /**
     * 银联钱包手续费
     */
    @DecimalMin(value = "0",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "银联钱包手续费{not_correctly}")
    @DecimalMax(value = "5",
            groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class},
            message = "银联钱包手续费{not_correctly}")
    private BigDecimal unionpayWalletFee;


    //以下字段为img字段
    /**
     * 证件正面
     */
    private String imgIdCardFront;
    /**
     * 证件反面
     */
    private String imgIdCardBehind;
    /**
     * 护照
     */
    private String imgPassport;
    /**
     * 银行卡
     */
    @Length(min = 1, max = 255,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "银行卡图片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "银行卡图片{required.message}")
    private String imgBankCard;
    /**
     * 营业执照
     */
    private String imgBusinessLicence;
    /**
     * 合影照片
     */
    @Length(min = 1, max = 255,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "合影照片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "合影照片{required.message}")
    private String imgPersonalPhoto;
    /**
     * 店铺门头图片
     */
    @Length(min = 1, max = 255,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺门头图片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺门头图片{required.message}")
    private String imgLintel;

    /**
     * 店铺实景图片
     */
    @Length(min = 1, max = 255,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺实景图片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺实景图片{required.message}")
    private String imgStore;

    /**
     * 店铺收银台图片
     */
    @Length(min = 1, max = 255,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺收银台图片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "店铺收银台图片{required.message}")
    private String imgCashier;

    /**
     * 协议图片
     */
    @Length(min = 1, max = 1024,
            groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "协议图片{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class},
            message = "协议图片{required.message}")
    private String imgAgreement;
    //以上字段为img字段

    /**
     * 验证标志
     */
    @NotNull(message = "验证标志不能为null")
    private Integer validateFlag;
}
