/*
 * Holds an Alipay service provider's name, pid, appid, its key and the public key, plus two
 * profit-share ratios and an effect time. All of these are fixed at construction because the class
 * has no setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 支付宝服务商
 *
 */
public class AliISV extends Entity<AliISVId> {
    /*
        支付宝服务商名字
     */
    private String name;

    /*
        支付宝服务商pid
     */
    private String pid;

    /*
        支付宝服务商appid
     */
    private String appid;

    /*
        服务商的支付宝秘钥
     */
    private String aliKey;

    /*
        支付宝公钥
     */
    private String publicKey;

    /*
        本期分润参数
     */
    private Double thisProrata;

    /*
        新规分润参数
     */
    private Double newProrata;

    /*
        生效时间
     */
    private Date effectTime;

    /**
     * Stores every argument as given without checks, so nulls are accepted, including for the
     * boxed ratio values. The class never compares effectTime with the clock and never chooses
     * between thisProrata and newProrata; it only keeps both values.
     */
    public AliISV(String name, String pid, String appid, String aliKey, String publicKey, Double thisProrata, Double newProrata, Date effectTime) {
        this.name = name;
        this.pid = pid;
        this.appid = appid;
        this.aliKey = aliKey;
        this.publicKey = publicKey;
        this.thisProrata = thisProrata;
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getAppid() {
        return appid;
    }

    public String getAliKey() {
        return aliKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public Double getThisProrata() {
        return thisProrata;
    }

    public Double getNewProrata() {
        return newProrata;
    }

    public Date getEffectTime() {
        return effectTime;
    }
}
