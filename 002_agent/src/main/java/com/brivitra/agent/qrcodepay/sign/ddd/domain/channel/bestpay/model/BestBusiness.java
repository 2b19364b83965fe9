/*
 * Carries the photo references a Bestpay application needs: both sides of the identity document,
 * the business licence, special-industry material, and photos of the shop front, the interior and
 * the checkout counter. Each is held as a String, and setters return this so they can be chained.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

/**
 * 营业照片
 */
public class BestBusiness {
    //身份证正面照
    private String documentPhotoPositive;
    //身份证反面照
    private String documentPhotoNegative;
    //营业执照照片
    private String businessLicensePhoto;
    //特定行业的照片
    private String specialIndustryInfo;
    //门头照
    private String doorPhoto;
    //经营场所内部照
    private String interiorPhoto;
    //收银台照
    private String checkstandPhoto;

    /**
     * Setters overwrite any earlier value and return the same instance. The class requires none of
     * these fields, so any setter can be skipped, and its getter then returns null.
     */
    public BestBusiness setDocumentPhotoPositive(String documentPhotoPositive) {
        this.documentPhotoPositive = documentPhotoPositive;
        return this;
    }

    public BestBusiness setDocumentPhotoNegative(String documentPhotoNegative) {
        this.documentPhotoNegative = documentPhotoNegative;
        return this;
    }

    public BestBusiness setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
        return this;
    }

    public BestBusiness setSpecialIndustryInfo(String specialIndustryInfo) {
        this.specialIndustryInfo = specialIndustryInfo;
        return this;
    }

    public BestBusiness setDoorPhoto(String doorPhoto) {
        this.doorPhoto = doorPhoto;
        return this;
    }

    public BestBusiness setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
        return this;
    }

    public BestBusiness setCheckstandPhoto(String checkstandPhoto) {
        this.checkstandPhoto = checkstandPhoto;
        return this;
    }

    public String getDocumentPhotoPositive() {
        return documentPhotoPositive;
    }

    public String getDocumentPhotoNegative() {
        return documentPhotoNegative;
    }

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public String getSpecialIndustryInfo() {
        return specialIndustryInfo;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getCheckstandPhoto() {
        return checkstandPhoto;
    }
}
