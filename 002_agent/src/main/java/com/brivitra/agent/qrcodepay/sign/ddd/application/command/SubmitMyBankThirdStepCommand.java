package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

/**
 * 网商银行第三步命令
 *
 */
@Data
public class SubmitMyBankThirdStepCommand {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 证件正面
     */
    private String certPhotoA;

    /**
     * 证件反面
     */
    private String certPhotoB;

    /**
     * 营业执照
     */
    private String licensePhoto;

    /**
     * 开户证件
     */
    private String prgPhoto;

    /**
     * 行业资质证照
     */
    private String industryLicensePhoto;

    /**
     * 经营场照
     */
    private String shopPhoto;

    /**
     * 门店照
     */
    private String storePhoto;

    /**
     * 收银台照
     */
    private String cashierPhoto;

    /**
     * 银行卡照
     */
    private String bankCardPhoto;

    /**
     * 本人近照
     */
    private String personalPhoto;

    /**
     * 其他证明
     */
    private String otherPhoto;
    /*是否同意三方协议*/
    private Byte agreed;

    private String siteCertify;

    private String storeViewPhoto;

    private String storeCashierPhoto;

    private String merchantAgreementPhoto;
}
