package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantRegister (table `merchant_register`).
 */
public class InMerchantRegister {
    private Long id;
    private String address;
    private String appid;
    private String contact;
    private String email;
    private String merchantNo;
    private String mobilePhone;
    private String name;
    private String orgId;
    private String outMerchantNo;
    private Byte returnStatus;
    private String returnUrl;
    private Long signMerchantBaseId;
    private Byte status;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMerchantNo() { return merchantNo; }
    public void setMerchantNo(String merchantNo) { this.merchantNo = merchantNo; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getOutMerchantNo() { return outMerchantNo; }
    public void setOutMerchantNo(String outMerchantNo) { this.outMerchantNo = outMerchantNo; }
    public Byte getReturnStatus() { return returnStatus; }
    public void setReturnStatus(Byte returnStatus) { this.returnStatus = returnStatus; }
    public String getReturnUrl() { return returnUrl; }
    public void setReturnUrl(String returnUrl) { this.returnUrl = returnUrl; }
    public Long getSignMerchantBaseId() { return signMerchantBaseId; }
    public void setSignMerchantBaseId(Long signMerchantBaseId) { this.signMerchantBaseId = signMerchantBaseId; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
}
