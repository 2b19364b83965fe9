package com.brivitra.agent.qrcodepay.sign.mvc.dao.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Description:商户签约信息参数查询,返回
 *
 **/
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class MerchantSignedQueryDTO {

    /**
     * 渠道商s_mer_signed_register表主键
     */
    private Long registerId;

    /**
     * 商户主键id
     */
    private Long merchantId;

    /**
     * 营业执照-图章扫描件
     */
    private String businessLicenseImg;

    /**
     * 营业执照-商户名称
     */
    private String businessMerchantName;

    /**
     * 营业执照-经营场所/注册地址
     */
    private String businessRegisteredAddress;
    /**
     * 营业执照-注册号/统一社会信用代码
     */
    private String businessRegisteredNumber;
    /**
     * 营业执照-营业期限是否为长期
     */
    private Byte businessTermIsLong;
    /**
     * 营业执照-营业期限开始时间
     */
    private String businessTermBegin;
    /**
     * 营业执照-营业期限结束时间
     */
    private String businessTermEnd;
    /**
     * 营业执照-经营范围
     */
    private String businessScope;
    /**
     * 组织机构代码-扫描件
     */
    private String organizationCodeValidityPeriodImg;
    /**
     * 组织机构代码-组织机构代码
     */
    private String organizationCode;
    /**
     * 组织机构代码-组织机构代码证是否为长期 0是 1否
     */
    private Byte organizationCodeValidityPeriodIsLong;
    /**
     * 组织机构代码-组织证有效期
     */
    private String organizationCodeValidityPeriodBegin;
    /**
     * 组织机构代码-组织证有效期
     */
    private String organizationCodeValidityPeriodEnd;
    /**
     * 身份证 - 正面照片
     */
    private String certificateFrontImg;
    /**
     * 身份证 - 姓名
     */
    private String certificateName;
    /**
     * 身份证 - 身份证号码
     */
    private String certificateCode;
    /**
     * 身份证 - 背面照片
     */
    private String certificateBackImg;
    /**
     * 身份证 - 有效期是否为长期 0是 1否
     */
    private Byte certificateIsLong;
    /**
     * 身份证 - 有效期开始
     */
    private String certificateBegin;
    /**
     * 身份证 - 有效期结束
     */
    private String certificateEnd;
    /**
     * 经营者/法定代表人手持身份证拍照保留校验通过的彩色照片
     */
    private String personalPhotoImg;
    /**
     * 门店头景1张
     */
    private String storeHeadImg;
    /**
     * 内景1张
     */
    private String storeViewImg;
    /**
     * 店内环境(含收银台)1张
     */
    private String storeCashierImg;
    /**
     * 微信公众号-微信公众号类目
     */
    private String wxCategory;
    /**
     * 微信公众号-涉及读者的特俗经营资质图片
     */
    private String specialQualificationImg;
    /**
     * 微信公众号-产品或服务描述
     */
    private String goodDescription;
    /**
     * 线下场所,0:是,1:否
     */
    private Byte offlineScene;
    /**
     * 微信公众号,0:是,1:否
     */
    private Byte wxPublicNumberScene;
    /**
     * 网络自建站,0:是,1:否
     */
    private Byte websiteScene;
    /**
     * APP应用,0:是,1:否
     */
    private byte appScene;

    // 场景介绍内容
    /**
     * 线下场所-门店地址
     */
    private String storeAddress;

    /**
     * 微信公众号-微信公众号名称
     */
    private String wxPublicNumberName;
    /**
     * 微信公众号-微信公众号截图
     */
    private String publicNumberScreenShotImg;
    /**
     * 网络自建站-域名/网址
     */
    private String website;

    /**
     * App应用-是否已上线0:是,1:否
     */
    private Byte appOnline;
    /**
     * App应用截图
     */
    private String appScreenShotImg;
    /**
     * App应用-下载地址
     */
    private String appDownloadAddress;
    /**
     * 服务商-蚂蚁金服代理商授权函
     */
    private String aliAuthLetterImg;

    /**
     * 拉卡拉入网合作协议
     */
    private String lklAgreementImg;
    /**
     * 其他（留言）图片地址
     */
    private String othersImg;

}
