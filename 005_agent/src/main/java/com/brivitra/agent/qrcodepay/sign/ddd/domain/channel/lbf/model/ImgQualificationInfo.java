/*
 * Holds image values for a merchant's qualification documents, such as ID card sides, licence copy
 * and account forms, plus the licence type; Lombok @Data generates the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import lombok.Data;

@Deprecated
@Data
public class ImgQualificationInfo {

    /**
     * All fields are plain strings and stay null until set.
     */
    private String imgLintel;
    private String imgIndoorPanorama;
    private String imgCommodity;
    private String imgCheckstand;
    //身份证正面
    private String imgLegalpersonFront;
    //身份证背面
    private String imgLegalpersonContrary;
    //营业执照类型
    private String licenseType;
    //营业执照副本
    private String imgLicenseTranscript;
    //收款账户信息表
    private String imgPayee;
    //银行卡信息表
    private String imgAccount;
    //组织机构代码证
    private String imgOrganization;
    //税务登记证
    private String imgTaxRegistration;
    //补充材料
    private String imgOthers;

}
