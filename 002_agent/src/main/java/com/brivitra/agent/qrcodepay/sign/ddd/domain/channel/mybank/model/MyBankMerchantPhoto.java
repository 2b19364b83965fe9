/*
 * Holds the photo references for a MyBank merchant signing as plain strings, with Lombok
 * generating the accessors. SignMyBankMerchant.convertToDomain fills a new instance from the
 * inbound merchant record through BeanFieldUtils.copyProperties, and convertToInEntity copies a
 * non-null instance back onto the outbound record the same way, so neither method sets these
 * fields one by one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import lombok.Data;

@Data
public class MyBankMerchantPhoto {
    /**
     * 证书正面照
     */
    private String certPhotoA;
    /**
     * 证书反面照
     */
    private String certPhotoB;
    /**
     * 营业执照照片
     */
    private String licensePhoto;
    /**
     * 小微商户提供对私或对公账户可用于代购代缴充值或境外消费等非结算场景的照片
     */
    private String prgPhoto;
    /**
     * 行业资质（行业属性为金融业务且商户类型不为“政府机关”）照
     */
    private String industryLicensePhoto;
    /**
     * 门头照片（含商户名称等文字属性）
     */
    private String shopPhoto;
    /**
     * 内景照片
     */
    private String storePhoto;
    /**
     * 收银台正面及周边照片（含门头信息）
     */
    private String cashierPhoto;
    /**
     * 结算账户对应的银行卡正面照片
     */
    private String bankCardPhoto;
    /**
     * 法人/代理人身份证正反面同时扫描
     */
    private String personalPhoto;
    /**
     * 其他资质图片
     */
    private String otherPhoto;

    private String storeViewPhoto;

    private String storeCashierPhoto;

    private String merchantAgreementPhoto;
}
