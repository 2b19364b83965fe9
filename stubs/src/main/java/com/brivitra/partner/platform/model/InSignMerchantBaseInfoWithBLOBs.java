package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record with the long columns, InSignMerchantBaseInfoWithBLOBs (table `sign_merchant_base_info`).
 */
public class InSignMerchantBaseInfoWithBLOBs extends InSignMerchantBaseInfo {
    private String aliAuthLetterImg;
    private String appDownloadAddress;
    private String appScreenShotImg;
    private String businessScope;
    private String contactAliUsername;
    private String displayName;
    private String goodDescription;
    private String myBankSmsCode;
    private String myBankSmsVaildCode;
    private String othersImg;
    private String publicNumberScreenShotImg;
    private String specialQualificationImg;
    private String storeAddress;
    private String website;
    private String wxCategory;
    private String wxPublicNumberName;

    public String getAliAuthLetterImg() { return aliAuthLetterImg; }
    public void setAliAuthLetterImg(String aliAuthLetterImg) { this.aliAuthLetterImg = aliAuthLetterImg; }
    public String getAppDownloadAddress() { return appDownloadAddress; }
    public void setAppDownloadAddress(String appDownloadAddress) { this.appDownloadAddress = appDownloadAddress; }
    public String getAppScreenShotImg() { return appScreenShotImg; }
    public void setAppScreenShotImg(String appScreenShotImg) { this.appScreenShotImg = appScreenShotImg; }
    public String getBusinessScope() { return businessScope; }
    public void setBusinessScope(String businessScope) { this.businessScope = businessScope; }
    public String getContactAliUsername() { return contactAliUsername; }
    public void setContactAliUsername(String contactAliUsername) { this.contactAliUsername = contactAliUsername; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getGoodDescription() { return goodDescription; }
    public void setGoodDescription(String goodDescription) { this.goodDescription = goodDescription; }
    public String getMyBankSmsCode() { return myBankSmsCode; }
    public void setMyBankSmsCode(String myBankSmsCode) { this.myBankSmsCode = myBankSmsCode; }
    public String getMyBankSmsVaildCode() { return myBankSmsVaildCode; }
    public void setMyBankSmsVaildCode(String myBankSmsVaildCode) { this.myBankSmsVaildCode = myBankSmsVaildCode; }
    public String getOthersImg() { return othersImg; }
    public void setOthersImg(String othersImg) { this.othersImg = othersImg; }
    public String getPublicNumberScreenShotImg() { return publicNumberScreenShotImg; }
    public void setPublicNumberScreenShotImg(String publicNumberScreenShotImg) { this.publicNumberScreenShotImg = publicNumberScreenShotImg; }
    public String getSpecialQualificationImg() { return specialQualificationImg; }
    public void setSpecialQualificationImg(String specialQualificationImg) { this.specialQualificationImg = specialQualificationImg; }
    public String getStoreAddress() { return storeAddress; }
    public void setStoreAddress(String storeAddress) { this.storeAddress = storeAddress; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getWxCategory() { return wxCategory; }
    public void setWxCategory(String wxCategory) { this.wxCategory = wxCategory; }
    public String getWxPublicNumberName() { return wxPublicNumberName; }
    public void setWxPublicNumberName(String wxPublicNumberName) { this.wxPublicNumberName = wxPublicNumberName; }
}
