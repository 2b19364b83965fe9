package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignImage (table `sign_image`).
 */
public class InSignImage {
    private Long id;
    private Byte channel;
    private Date createTime;
    private String mediaId;
    private Long merchantId;
    private Integer pId;
    private Integer type;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getChannel() { return channel; }
    public void setChannel(Byte channel) { this.channel = channel; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getMediaId() { return mediaId; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Integer getpId() { return pId; }
    public void setpId(Integer pId) { this.pId = pId; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
