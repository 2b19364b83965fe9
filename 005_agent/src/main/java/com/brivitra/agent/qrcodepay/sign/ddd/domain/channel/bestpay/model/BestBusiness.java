/*
 * Mutable holder for a Bestpay merchant's business material: front and back document photos,
 * business licence photo, special industry info, and door, interior and checkstand photos. Setters
 * return this for chaining and getters read the values back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

@Deprecated
public class BestBusiness {

    /**
     * Every photo field is a plain String. The class does not check what the string holds or
     * whether it is empty, and each field is null until its setter runs.
     */
    private String documentPhotoPositive;
    private String documentPhotoNegative;
    private String businessLicensePhoto;
    private String specialIndustryInfo;
    private String doorPhoto;
    private String interiorPhoto;
    private String checkstandPhoto;

    /**
     * Each setter assigns one field and returns this. For example, new
     * BestBusiness().setDoorPhoto(d).setInteriorPhoto(i) yields one object with two photos set and
     * the others still null.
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

    /**
     * The getters only read the fields back and do not apply defaults, so an unset photo comes
     * back as null.
     */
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
