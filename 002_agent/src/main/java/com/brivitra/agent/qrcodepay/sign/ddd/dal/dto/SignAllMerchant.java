/*
 * Holds one merchant sign-up record as a flat set of fields: identity, store address, licence and
 * principal details, WeChat account data, fee and settlement settings, bank account details, image
 * fields kept as strings, and a creation status. It has no logic of its own, so all of its
 * behaviour comes from Lombok and from being Serializable. Coded values such as merchantType,
 * accountType, settlementCycle and status are stored as plain strings, integers or a byte. Nothing
 * in this class checks them against the codes listed in their comments, so callers must supply
 * valid values.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's Data generates a getter and setter for every field, plus equals, hashCode and toString
 * built from all fields, and a no-argument constructor because no field is final. Two instances
 * are equal only when every field matches, id and status included, so a record read back after its
 * status changes no longer equals the earlier copy. Adding a field here automatically adds it to
 * equals, hashCode and toString.
 */
@Data
public class SignAllMerchant implements Serializable {

    /**
     * Every field, this one included, uses a reference type or String, so any of them can be null
     * to mean not set. Callers that unbox id, province, t0 or status must check for null first.
     */
    private Long id;

    /**
     * 认证商编
     */
    private String verificationCode;

    /**
     * 商家编号
     */
    private Long merchantId;


    /**
     * 商家名
     */
    private String merchantName;

    /**
     * 商家类型0.个体工商户1.企业2.政府、机关3。社会团体
     */
    private String merchantType;

    /**
     * 简称
     */
    private String merchantSimpleName;

    /**
     * 门店地址省
     */
    private Integer province;

    /**
     * 门店地址市
     */
    private Integer city;

    /**
     * 门店地址区
     */
    private Integer district;

    /**
     * 行政区代码
     */
    private String merchantAddress;

    /**
     * 分公司
     */
    private String branchOffice;

    /**
     * 详细地址
     */
    private String merchantDetailAddress;

    /**
     * 营业执照
     */
    private String businessIcenseNumber;

    /**
     * 组织机构代码
     */
    private String organizationCode;

    /**
     * mcc
     */
    private String mcc;

    /**
     * Kept next to mcc but separately settable, with no link between the two in this class.
     * Whoever fills the record must set both together so that the code and this text stay
     * consistent.
     */
    private String mccFullName;

    /**
     * 经营类型
     */
    private String dealType;

    /**
     * 商家经营描述
     */
    private String bizContent;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 负责人姓名
     */
    private String principalPerson;

    /**
     * 负责人手机号
     */
    private String principalMobile;

    /**
     * 负责人证件类型
     */
    private String principalCertType;

    /**
     * 负责人证件号
     */
    private String principalCertNo;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人号码
     */
    private String contactPhone;

    /**
     * 微信号
     */
    private String wechatNo;

    /**
     * 证件类型
     */
    private Integer certificateType;


    /**
     * 证件号码
     */
    private String documentNumber;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 法人
     */
    private String legalPerson;

    /**
     * 公众号类型 0.无 1.认证  2:注册
     */
    private String officialAccountsType;

    /**
     * 微信公众号
     */
    private String officialAccounts;

    /**
     * 区域标识
     */
    private String wxChannelId;

    /**
     * 微信商户号
     */
    private String wxMerchantId;

    /**
     * 微信商户号状态
     */
    private String wxStatus;

    /**
     * 客服电话
     */
    private String servicePhoneNo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 营业执照
     */
    private String certificateEnd;






    /**是否开通T0 是 否*/
    private Integer t0;

    /**
     * 1.是否开通花呗 1是 0否
     */
    private Integer antCreditPay;

    /**
     * 结算方式 feeCode表中的
     */
    private String settleMode;

    /**
     * 支付宝费率
     */
    private String alipayRate;

    /**
     * 微信费率
     */
    private String wxRate;


    /**
     * 手续费上限
     */
    private String upperRate;

    /**
     * 手续费下限
     */
    private String lowerRate;

    /**
     * 账户类型 STLACCT:对私STLCPUB:对公
     */
    private String accountType;

    /**
     * 开户银行所在省份编码
     */
    private String provinceOfAccountBank;

    /**
     * 开户银行所在的城市
     */
    private String cityOfAccountBank;

    /**
     * 开户银行所在的省份
     */
    private String fullNameOfProvince;

    /**
     * 开户银行名称
     */
    private String accountBank;

    /**
     * 开户支行名称
     */
    private String openningBankNo;

    /**
     * 开户名称
     */
    private String accountName;

    /**
     * 银行卡号
     */
    private String bankCardNo;

    /**
     * 联行号
     */
    private String clearingBankNo;

    /**
     * 证件类型
     */
    private String certType;

    /**
     * 证件号
     */
    private String certNo;

    /**
     * 开户银行证件地址
     */
    private String certHolderAddress;

    /**
     * 0:t1:1
     */
    private Integer settlementCycle;

    /**
     * 身份证正面
     */
    private String imgIdCardFront;

    /**
     * 身份证反面
     */
    private String imgIdCardBehind;

    /**
     * 营业执照
     */
    private String imgBusinessLicence;

    /**
     * 银行卡
     */
    private String imgBankCard;

    /**
     * 门店照片
     */
    private String imgStorePhoto;

    /**
     * 其他照片
     */
    private String imgOtherPhoto;

    /**
     * 门口照片
     */
    private String imgDoorPhoto;

    /**
     * 组织机构代码证
     */
    private String imgOrganizationalCodeCard;

    /**
     * 开户许可证照片
     */
    private String imgOpeningPermit;

    /**
     * 协议照片
     */
    private String imgAgreementPhoto;

    /**
     * 收银台照片
     */
    private String imgCashierPhoto;

    /**
     * 手持证件照片
     */
    private String imgPersonalPhoto;

    /**
     * 创建中 成功 失败  1 0 -1
     */
    private Byte status;

    /**
     * 商户号
     */
    private String loginNo;

    /**
     * 白名单签约审核字段
     */
    private String subMerchantUnaudited;
}
