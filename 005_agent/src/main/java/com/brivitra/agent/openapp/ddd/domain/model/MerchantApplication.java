/*
 * Merchant application entity holding app credentials, picture, redirect address, visibility and
 * audit state. Reviews move the audit status through checkPass and checkFail, each refusing a
 * repeat of the state it sets. The nested enums map stored byte codes to Status and IsShow values
 * and throw for codes they do not know.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 商家应用 实体
 */
@Getter
public class MerchantApplication extends Entity<MerchantApplicationId> {

    /**
     * AppId
     */
    private String appid;

    /**
     * appsecret
     */
    private String appsecret;

    /**
     * 应用名称
     */
    private String applicationName;

    /**
     * 应用图片地址
     */
    private String applicationPicture;

    /**
     * 商家id
     */
    private MerchantId merchantId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 应用审核状态
     */
    private Status status;

    /**
     * 应用是否显示
     */
    private IsShow isShow;

    /**
     * 重定向地址
     */
    private String firstUrl;
    /**
     * 审核通过
     */
    public void checkPass() {
        // Any status other than AUDIT_SUCCESS, including null or AUDIT_FAILURE, moves straight to
        // success; passing an already approved application throws IllegalStateException.
        if (status!= Status.AUDIT_SUCCESS) {
            status = Status.AUDIT_SUCCESS;
        }
        else {
            throw new IllegalStateException("通过审核");
        }
    }


    /**
     * 审核失败
     */
    public void checkFail() {
        // Mirrors checkPass: any other status, even AUDIT_SUCCESS, becomes AUDIT_FAILURE, and only
        // a repeated failure throws.
        if (status!= Status.AUDIT_FAILURE) {
            status = Status.AUDIT_FAILURE;
        }
        else {
            throw new IllegalStateException("审核失败");
        }
    }

    /**
     * Assigns every field as given with no validation, so the audit status and visibility may be
     * null.
     */
    public MerchantApplication(String appid, String appsecret, String applicationName,
                               String applicationPicture, MerchantId merchantId, Date createTime, Date updateTime, Status status, IsShow isShow, String firstUrl) {
        this.appid = appid;
        this.appsecret = appsecret;
        this.applicationName = applicationName;
        this.applicationPicture = applicationPicture;
        this.merchantId = merchantId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.isShow = isShow;
        this.firstUrl = firstUrl;
    }

    /**
     * Each constant pairs a display label with the byte code stored for it, codes 0 to 3.
     */
    public enum Status {
        //应用审核状态
        DIS_AUDIT("未审核", (byte) 0),
        AUDIT_ING("审核中", (byte) 1),
        AUDIT_SUCCESS("审核通过", (byte) 2),
        AUDIT_FAILURE("审核失败", (byte) 3),
        ;

        public final String name;

        public final byte value;

        Status(String name, byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Linear search comparing the int argument with each byte code, so getStatus(2) returns
         * AUDIT_SUCCESS and getStatus(7) throws IllegalArgumentException.
         */
        public static Status getStatus (int currentStatus) {
            Validate.notNull(currentStatus);
            for(Status status : values()){
                if(status.value == currentStatus){
                    return status;
                }
            }
            throw new IllegalArgumentException("状态为空");

        }
    }

    public enum IsShow {
        //应用是否显示 0:不显示 1:显示
        DIS_SHOW("不显示", (byte) 0),
        SHOW("显示", (byte) 1),
        ;

        public final String name;

        public final Byte value;

        IsShow(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Matches with Objects.equals on boxed Bytes, so getIsShow((byte) 1) returns SHOW; a null
         * argument fails in Validate.notNull with NullPointerException before the loop, and an
         * unmatched code throws IllegalArgumentException.
         */
        public static IsShow getIsShow (Byte currentType) {
            Validate.notNull(currentType);
            for(IsShow isShow : values()){
                if(Objects.equals(isShow.value, currentType)){
                    return isShow;
                }
            }
            throw new IllegalArgumentException("manager.type参数为空");

        }
    }

}
