/*
 * WeChat service provider credentials: appid, merchant number, API key, and the local certificate
 * path with its password. Fields are set only through the constructor, since Lombok adds getters
 * but no setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model;

import com.brivitra.dddbase.Entity;

import lombok.Getter;

/**
 * 微信服务商: appid, 商户号, API 密钥和证书。
 */
@Getter
public class WxISV extends Entity<WxISVId> {

    private String appId;
    private String mchId;
    private String appKey;
    private String certLocalPath;
    private String certPassword;

    public WxISV(WxISVId id, String appId, String mchId, String appKey, String certLocalPath, String certPassword) {
        setId(id);
        this.appId = appId;
        this.mchId = mchId;
        this.appKey = appKey;
        this.certLocalPath = certLocalPath;
        this.certPassword = certPassword;
    }
}
