package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InAliIsv (table `ali_isv`).
 */
public class InAliIsv {
    private Long id;
    private String aliKey;
    private String appid;
    private Date effectTime;
    private String name;
    private Double newProrata;
    private String pid;
    private String publicKey;
    private String signType;
    private Double thisProrata;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAliKey() { return aliKey; }
    public void setAliKey(String aliKey) { this.aliKey = aliKey; }
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public Date getEffectTime() { return effectTime; }
    public void setEffectTime(Date effectTime) { this.effectTime = effectTime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Double getNewProrata() { return newProrata; }
    public void setNewProrata(Double newProrata) { this.newProrata = newProrata; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getSignType() { return signType; }
    public void setSignType(String signType) { this.signType = signType; }
    public Double getThisProrata() { return thisProrata; }
    public void setThisProrata(Double thisProrata) { this.thisProrata = thisProrata; }
}
