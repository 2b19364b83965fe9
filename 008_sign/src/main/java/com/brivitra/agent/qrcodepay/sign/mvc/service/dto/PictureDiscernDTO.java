/*
 * Holds the values read for a person, a certificate, a bank card and a company, nearly all as
 * strings, with accessors generated by Lombok @Data. The two long-term flags are Byte fields. Each
 * flag has a boolean setter that maps true to 1 and false to 0, and a hand-written Byte setter
 * that stores the value unchanged.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

@Data
public class PictureDiscernDTO {

    private String name;
    private String ethnic;
    private String address;
    private String idNumber;
    private String sex;
    private String birthday;
    private String certificatesStartTime;
    /**
     * Holds null, 0 or 1 through the setters below; it stays null until one of them runs.
     */
    private Byte certificateIsLong;
    private String certificatesEndTime;
    private String issuingAuthority;
    private String bankCardNumber;
    private String businessLicenseStartTime;
    private Byte businessTermIsLong;
    private String businessLicenseEndTime;
    private String companyTaxNo;
    private String companyType;
    private String unifiedCreditCode;
    private String companyName;
    private String establishTime;
    private String companyAddress;
    private String businessScope;
    private String registeredCapital;
    private String legalRepresentative;
    private String businessRegistrationNumber;
    private String taxpayerQualification;
    private String companyStatus;
    private String organizationCode;
    private String industry;
    private String staffSize;
    private String registrationAuthority;
    private String englishName;
    private String operatingPeriod;
    private String numberOfParticipants;
    private String paidInCapital;

    /**
     * Flag form used by the OCR query: true is stored as 1 (no end date), false as 0.
     */
    public void setCertificateIsLong(boolean isLong) {
        this.certificateIsLong = (byte) (isLong ? 1 : 0);
    }

    public void setCertificateIsLong(Byte certificateIsLong) {
        this.certificateIsLong = certificateIsLong;
    }

    /**
     * Same mapping as the certificate flag: true is stored as 1, false as 0.
     */
    public void setBusinessTermIsLong(boolean isLong) {
        this.businessTermIsLong = (byte) (isLong ? 1 : 0);
    }

    /**
     * Needed for the same Lombok reason as the Byte setter of the certificate flag.
     */
    public void setBusinessTermIsLong(Byte businessTermIsLong) {
        this.businessTermIsLong = businessTermIsLong;
    }
}
