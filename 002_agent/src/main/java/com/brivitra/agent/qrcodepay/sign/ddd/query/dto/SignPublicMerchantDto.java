/*
 * Holds one merchant's signing record as a plain data carrier: identity and type, contact and
 * legal-person details, region codes, bank settlement details, base64 photo strings and two
 * timestamps. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * there is no hand-written logic beyond field assignment. An instance is built either empty and
 * filled through setters, or in one call through the explicit constructor, which fills everything
 * except payChannelId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@NoArgsConstructor
@Data
public class SignPublicMerchantDto {

    /**
     * Boxed Long rather than long, so it stays null when the object is built with the no-argument
     * constructor and never set.
     */
    private Long id;
    private Long merchantId;
    /**
     * 商户类型
     */
    private String merchantType;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 商户简称
     */
    private String alias;
    /**
     * 经营大类
     */
    private String dealType;
    /**
     * MCC
     */
    private String mcc;
    /**
     * 联系人
     */
    private String contactName;
    /**
     * 联系人微信号
     */
    private String contactWechatNumber;
    /**
     * 联系人手机号
     */
    private String contactMobile;
    /**
     * 法人身份证号
     */
    private String principalCertNo;
    /**
     * 法人名字
     */
    private String principalPerson;
    /**
     * 法人手机号
     */
    private String principalMobile;
    /**
     * 省代码
     */
    private String provinceCode;
    /**
     * 城市代码
     */
    private String cityCode;
    /**
     * 区县代码
     */
    private String countyCode;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 营业执照号
     */
    private String licenseNum;
    /**
     * 开户人姓名
     */
    private String bankPersonName;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 开户支行
     */
    private String bankBranchName;
    /**
     * 银行卡号
     */
    private String bankCardNo;
    /**
     * 联行号
     */
    private String contactLine;
    /**
     * 账户类型 PRIVATE:对私 PUBLIC:对公
     */
    private String accountType;
    /**
     * 身份证正面照 base64编码，示例<img src=”data:image/png;base64,”+certPhotoA>；
     * 个体户商户提供对私结算的附件：当证件为身份证时，需提供身份证正反面照片对私的附件照片，
     * 两张图片用”,”逗号分割；当证件为户口簿时，需提供户口簿中开户人页面、开户人与户主关系证明； 当证件为港澳居住证时，需提供香港居住证/澳门居住证正反面照片
     */
    private String certPhotoA;
    /**
     * 见 ”身份证正面照 certPhotoA” 字段说明
     */
    private String certPhotoB;
    /**
     * 银行卡正面照 base64编码，示例<img src=”data:image/png;base64,”+bankCardPhoto>
     */
    private String bankCardPhoto;
    /**
     * 门店照 base64编码，示例<img src=”data:image/png;base64,”+storePhoto>
     */
    private String storePhoto;
    /**
     * 店内照 base64编码，示例<img src=”data:image/png;base64,”+shopPhoto>
     */
    private String shopPhoto;
    /**
     * 营业执照照片 base64编码，示例<img src=”data:image/png;base64,”+licensePhoto>
     */
    private String licensePhoto;
    /**
     * 入驻时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * Left out of the explicit constructor, so it is null after either constructor until
     * setPayChannelId is called; being Integer, null is how "not set" shows.
     */
    private Integer payChannelId;

    /**
     * 除 payChannelId 外的全部字段
     */
    public SignPublicMerchantDto(Long id, Long merchantId, String merchantType, String merchantName, String alias,
            String dealType, String mcc, String contactName, String contactWechatNumber, String contactMobile,
            String principalCertNo, String principalPerson, String principalMobile, String provinceCode,
            String cityCode, String countyCode, String address, String email, String licenseNum, String bankPersonName,
            String bankName, String bankBranchName, String bankCardNo, String contactLine, String accountType,
            String certPhotoA, String certPhotoB, String bankCardPhoto, String storePhoto, String shopPhoto,
            String licensePhoto, Date createTime, Date updateTime) {
        // Arguments are matched by position only, and 31 of the 33 parameters are String. Passing
        // two of them in swapped order still compiles but stores each value in the other field, so
        // callers must follow the declared order exactly.
        this.id = id;
        this.merchantId = merchantId;
        this.merchantType = merchantType;
        this.merchantName = merchantName;
        this.alias = alias;
        this.dealType = dealType;
        this.mcc = mcc;
        this.contactName = contactName;
        this.contactWechatNumber = contactWechatNumber;
        this.contactMobile = contactMobile;
        this.principalCertNo = principalCertNo;
        this.principalPerson = principalPerson;
        this.principalMobile = principalMobile;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        this.address = address;
        this.email = email;
        this.licenseNum = licenseNum;
        this.bankPersonName = bankPersonName;
        this.bankName = bankName;
        this.bankBranchName = bankBranchName;
        this.bankCardNo = bankCardNo;
        this.contactLine = contactLine;
        this.accountType = accountType;
        this.certPhotoA = certPhotoA;
        this.certPhotoB = certPhotoB;
        this.bankCardPhoto = bankCardPhoto;
        this.storePhoto = storePhoto;
        this.shopPhoto = shopPhoto;
        this.licensePhoto = licensePhoto;
        // The Date references are stored as passed, not copied, so a caller that later mutates the
        // same Date object also changes this record's createTime or updateTime.
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
