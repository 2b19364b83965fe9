/*
 * Holds the full detail of one electronic signing record, extending CjMerchantDTO with merchant
 * identity, licence and certificate validity ranges, settlement bank account, fee settings and
 * uploaded images. Most images appear as a Key/Url pair: a storage key plus a URL to view it.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString. Because callSuper is
 * not set, equals, hashCode and toString cover only the fields declared here, not those inherited
 * from CjMerchantDTO. The class has no logic of its own, so any field the filling code leaves out
 * stays null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 电子签约-详情
 */
@Data
public class CjMerchantDetailDTO extends CjMerchantDTO{

    /**
     * Boxed Byte, so null means unset. The codes it takes are not defined in this class, and the
     * same holds for the other Byte fields below.
     */
    private Byte type;

    // 签约名称
    private String name;
    // 商户(品牌简称)
    private String alias;
    // 商户MCC
    private String mcc;
    // 联系人姓名
    private String contactName;
    // 联系人电话
    private String contactMobile;
    // 商户所在省份
    private String province;
    // 商户所在城市
    private String city;
    // 商户所在区县
    private String district;
    // 商户经营地址,不含省市区
    private String address;
    // 营业执照编号
    private String businessLicenseNo;
    // 营业执照期限是否为长期
    private Boolean isPermanentBusinessLicense;
    // 营业执照开始日期
    private Date businessLicenseDateStart;
    // 营业执照结束日期
    private Date businessLicenseDateEnd;
    // 组织机构代码
    private String orgCode;
    // 组织机构代码是否为长期
    private Boolean isPermanentOrgCode;
    // 组织机构代码证书上的开始时间 Date
    private Date orgCodeDateStart;
    // 组织机构代码证书上的结束时间或长期
    private Date orgCodeDateEnd;
    // 客服电话
    private String customerServiceTelephone;
    // 商户联系人邮箱
    private String email;
    // 法人身份证号码
    private String principalCertNo;
    // 法人姓名
    private String principalName;
    // 法人证件以及身份证是否长期
    private Boolean isPermanentPrincipalCert;
    // 法人证件以及身份证上的生效日期
    private Date principalCertDateStart;
    // 法人证件以及身份证上的失效日期或者为长期
    private Date principalCertDateEnd;
    // 公众号/小程序/微卡/服务窗  focusSubscriptionType
    private Byte focusSubscriptionType;
    // 公众号/小程序/微卡/服务窗  focusSubscriptionAppid
    private String focusSubscriptionAppid;
    // 费率1
    private String aliFee;
    // 费率2
    private String wechatFee;
    /**
     * Kept as String, like aliFee and wechatFee, so no number format or range is checked here.
     * These UnionPay values are separate from the feeConfig object further down, and nothing here
     * keeps the two in agreement.
     */
    private String unionpayFeeL1;
    /**
     * The second UnionPay fee value is held separately from unionpayFeeL1 and is never derived
     * from it.
     */
    private String unionpayFeeL2;
    // 账户类型
    private Byte accountType;
    // 结算账户类型
    private Byte settleAccountType;
    // 开户名称
    private String accountOwnerName;
    // 银行账号
    private String accountBankNo;
    // 开户银行
    private String accountBank;
    // 开户省份
    private String accountBankProvince;
    // 开户城市
    private String accountBankCity;
    // 开户支行
    private String accountBranchBankName;
    // 银行账户对应银行预留手机号
    private String accountReserveMobile;
    // 身份证号
    private String settlePersonCertNo;
    // 身份证正面照的key
    private String certFrontKey;
    // 身份证正面照
    private String certFrontUrl;
    // 身份证反面照的key
    private String certBackKey;
    // 身份证反面照
    private String certBackUrl;

    // 营业执照照片的key
    private String businessLicenseKey;
    // 营业执照照片
    private String businessLicenseUrl;
    // 组织机构代码证的key
    private String orgCodeKey;
    // 组织机构代码证
    private String orgCodeUrl;
    // 税务登记证的key
    private String taxRegistrationCertKey;
    // 税务登记证
    private String taxRegistrationCertUrl;

    // 开户许可证的key
    private String openAccountLicenseKey;
    // 开户许可证
    private String openAccountLicenseUrl;
    // 银行卡正面的key
    private String bankCardFrontKey;
    // 银行卡正面
    private String bankCardFrontUrl;
    // 门店照的key
    private String shopKey;
    // 门店照
    private String shopUrl;
    // 店内环境的key
    private String shopInsideKey;
    // 店内环境
    private String shopInsideUrl;
    // 收银台的key
    private String shopCashierKey;
    // 收银台
    private String shopCashierUrl;
    // 商户持证件照片的key
    private String certInHandKey;
    // 商户持证件照片
    private String certInHandUrl;
    // 结算人身份证正面的key
    private String settleCertFrontKey;
    // 结算人身份证正面
    private String settleCertFrontUrl;
    // 结算人身份证反面的key
    private String settleCertBackKey;
    // 结算人身份证反面
    private String settleCertBackUrl;
    // 结算人授权委托书+法人证件号和姓名的key
    private String settleAuthorizationCertKey;
    // 结算人授权委托书+法人证件号和姓名
    private String settleAuthorizationCertUrl;
    // 结算人证件是否为长期
    private Boolean isPermanentSettlePersonCertNo;
    // 结算人证件生效日期
    private Date settlePersonCertDateStart;
    // 结算人证件结束日期或者长期
    private Date settlePersonCertDateEnd;
    // 《关联关系证明函》的key
    private String relationalProofFormKey;
    // 《关联关系证明函》
    private String relationalProofFormUrl;
    // 《授权委托书》的key
    private String impowerSettlementBookKey;
    // 《授权委托书》
    private String impowerSettlementBookUrl;
    // 其他的key
    private String otherKey;
    // 其他
    private String otherUrl;

    // 费率
    private CjMerchantSignFeeConfigDTO feeConfig;

    /**
     * Template download link for the document behind settleAuthorizationCertKey/Url. Unlike those
     * pairs, it has no matching storage key.
     */
    private String settleAuthorizationCertTemplateDownloadUrl;
    /**
     * Template download link for the document behind relationalProofFormKey/Url.
     */
    private String relationalProofFormTemplateDownloadUrl;
    /**
     * Template download link for the document behind impowerSettlementBookKey/Url.
     */
    private String impowerSettlementBookTemplateDownloadUrl;

    /**
     * Nullable status code whose values are not listed in this class. It is set independently of
     * the other fields.
     */
    private Byte status;

}
