package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InWXIsv (table `wx_isv`).
 */
public class InWXIsv {
    private Long id;
    private String apiV3Key;
    private String apiclientPrivateKey;
    private String certSerilno;
    private String mchId;
    private String name;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getApiV3Key() { return apiV3Key; }
    public void setApiV3Key(String apiV3Key) { this.apiV3Key = apiV3Key; }
    public String getApiclientPrivateKey() { return apiclientPrivateKey; }
    public void setApiclientPrivateKey(String apiclientPrivateKey) { this.apiclientPrivateKey = apiclientPrivateKey; }
    public String getCertSerilno() { return certSerilno; }
    public void setCertSerilno(String certSerilno) { this.certSerilno = certSerilno; }
    public String getMchId() { return mchId; }
    public void setMchId(String mchId) { this.mchId = mchId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
