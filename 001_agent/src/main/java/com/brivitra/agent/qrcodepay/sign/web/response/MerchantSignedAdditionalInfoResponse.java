/*
 * Holds the supplementary data for a merchant's signing registration as one flat response object.
 * It covers company and business licence details, the organisation code certificate, the legal
 * representative's identity, store photos, per-channel payment scenes and category, contact
 * details, the settlement bank account and fee settings for WeChat, Alipay and UnionPay. Each
 * image slot is a list of ImageDTO, so one slot can carry several pictures, and each channel's
 * rate is a FeeDTO. Yes/no switches and long-term validity markers are Byte values, except
 * appScene, which is a String; validity dates are plain strings, so nothing here parses or
 * range-checks them.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.FeeDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ImageDTO;
import lombok.Data;

import java.util.List;

@Data
public class MerchantSignedAdditionalInfoResponse {
    /**
     * 签约注册表ID
     */
    private Long registerId;
    /**
     * 商户编号
     */
    private Long merchantId;
    /**
     * 公司名称
     */
    private String displayName;
    /**
     * 营业执照
     */
    private List<ImageDTO> businessLicenseImg;
    /**
     * 公司名称（营业执照上的公司名称）
     */
    private String businessMerchantName;
    /**
     * 营业执照上的地址
     */
    private String businessRegisteredAddress;
    /**
     * 营业执照上的注册号
     */
    private String businessRegisteredNumber;
    /**
     * 营业执照期限是否为长期
     */
    private Byte businessTermIsLong;
    /**
     * 营业执照生效日期
     */
    private String businessTermBegin;
    /**
     * 营业执照到期时间
     */
    private String businessTermEnd;
    /**
     * 经营范围
     */
    private String businessScope;
    /**
     * 组织机构代码证
     */
    private List<ImageDTO> organizationCodeValidityPeriodImg;
    /**
     * 组织机构代码证编号
     */
    private String organizationCode;
    /**
     * 组织机构代码证期限是否为长期
     */
    private Byte organizationCodeValidityPeriodIsLong;
    /**
     * 组织机构代码证生效日期
     */
    private String organizationCodeValidityPeriodBegin;
    /**
     * 组织机构代码证到期时间
     */
    private String organizationCodeValidityPeriodEnd;
    /**
     * 法人正面
     */
    private List<ImageDTO> certificateFrontImg;
    /**
     * 法人身份证姓名
     */
    private String certificateName;
    /**
     * 法人身份证号码
     */
    private String certificateCode;
    /**
     * 法人反面
     */
    private List<ImageDTO> certificateBackImg;
    /**
     * 法人证件有效期是否长期有效
     */
    private Byte certificateIsLong;
    /**
     * 法人证件生效日期
     */
    private String certificateBegin;
    /**
     * 法人证件有到期日期
     */
    private String certificateEnd;
    /**
     * 法人先生免冠证件照
     */
    private List<ImageDTO> personalPhotoImg;
    /**
     * 门头照
     */
    private List<ImageDTO> storeHeadImg;
    /**
     * 店内环境照
     */
    private List<ImageDTO> storeViewImg;
    /**
     * 收银台照片
     */
    private List<ImageDTO> storeCashierImg;
    /**
     * 微信申请(选择)类目列
     */
    private String wxCategory;
    /**
     * 收费凭证或特殊资质证明
     */
    private List<ImageDTO> specialQualificationImg;
    /**
     * 商品描述
     */
    private String goodDescription;
    /**
     * 申请微信直接收款-是否开通
     */
    private Byte offlineScene;
    /**
     * 微信公众号支付-是否开通
     */
    private Byte wxPublicNumberScene;
    /**
     * 微信网站支付-是否开通
     */
    private Byte websiteScene;
    /**
     * 微信APP支付-是否开通
     */
    private String appScene;
    /**
     * 线下实体店的详细地址
     */
    private String storeAddress;
    /**
     * 公众号名称
     */
    private String wxPublicNumberName;
    /**
     * 公众号或小程序照片
     */
    private List<ImageDTO> publicNumberScreenShotImg;
    /**
     * 网站网址
     */
    private String website;
    /**
     * 应用是否已上线
     */
    private Byte appOnline;
    /**
     * APP截图
     */
    private List<ImageDTO> appScreenShotImg;
    /**
     * APP下载地址
     */
    private String appDownloadAddress;
    /**
     * 支付宝授权函
     */
    private List<ImageDTO> aliAuthLetterImg;
    /**
     * 拉卡拉协议
     */
    private List<ImageDTO> lklAgreementImg;
    /**
     * 商户结算有关证明
     */
    private List<ImageDTO> othersImg;
    /**
     * 门店简称
     */
    private String shortName;
    /**
     * 负责人姓名
     */
    private String contactName;
    /**
     * 负责人手机号
     */
    private String contactMobile;
    /**
     * 客服电话
     */
    private String servicePhoneNo;
    /**
     * 负责人邮箱
     */
    private String contactEmail;
    /**
     * 负责人微信
     */
    private String contactWxNumber;
    /**
     * 负责人支付宝账号
     */
    private String contactAliUsername;
    /**
     * 拉卡拉经营范围业务描述
     */
    private String lklBizContent;
    /**
     * 拉卡拉申请的二级MCC码
     */
    private String lklMccCode;
    /**
     * MCC编码
     */
    private String myBankMccCode;
    /**
     * 短信验证码
     */
    private String myBankSmsVaildCode;
    /**
     * 经营地址所属省
     */
    private String merchantProvince;
    /**
     * 经营地址所属市
     */
    private String merchantCity;
    /**
     * 经营地址所属区
     */
    private String merchantDistrict;
    /**
     * 详细地址
     */
    private String merchantAddress;
    /**
     * 银行卡正面
     */
    private List<ImageDTO> bankCardFront;
    /**
     * 账号类型
     */
    private Byte bankAccountType;
    /**
     * 银行账户名称
     */
    private String bankAccountName;
    /**
     * 银行账号
     */
    private String bankAccountNo;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 开户银行支行名称
     */
    private String bankNo;
    /**
     * 开户银行支行联行号
     */
    private String bankClearNo;
    /**
     * 开户银行所在省
     */
    private String bankProvince;
    /**
     * 开户银行所在市
     */
    private String bankCity;
    /**
     * 行业许可证
     */
    private List<ImageDTO> industryLicensePhotoImg;
    /**
     * 微信费率
     */
    private FeeDTO wxFee;
    /**
     * 支付宝费率
     */
    private FeeDTO aliFee;
    /**
     * 银联费率
     */
    private FeeDTO unionFee;
    /**
     * 入驻商户类别
     */
    private String merchantType;

}
