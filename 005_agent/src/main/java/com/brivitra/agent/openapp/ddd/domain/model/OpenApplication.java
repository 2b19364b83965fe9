/*
 * Open application entity: the creating constructor takes a name, a display terminal code, url,
 * icon and creator, generates a random appId and key, and starts the status ON. Both that
 * constructor and the edit method demand a non-empty url and icon whenever the terminal is not 0
 * (NO). The eleven-argument constructor takes every field as given. Status and terminal codes
 * become enums through fromValue, which throws UndefinedEnumException for unknown codes, while
 * start, shutDown, resetKey and updateSerialNumber each change one field.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.agent.openapp.ddd.domain.exception.UndefinedEnumException;
import com.brivitra.agent.openapp.ddd.domain.service.exception.OpenApplicationCreateNullRelatedException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;
import java.util.UUID;

/**
 * 开放应用 实体类
 */
@Getter
public class OpenApplication extends Entity<OpenApplicationId> {

    /**
     * 序列号
     */
    private Long serialNumber;

    /**
     * 开放应用名称
     */
    private String name;

    /**
     * 开放应用在 门店端 商家端 的展示选项
     */
    private DiplayTerminal displayTerminal;

    /**
     * 应用重定向地址
     * 当终端展示为不是0时，必填
     * 为0时，可选
     */
    private String url;

    /**
     * 应用状态
     */
    private Status status;

    /**
     * 应用Id
     */
    private String appId;

    /**
     * 应用图标
     */
    private String icon;

    /**
     * 应用密钥
     */
    private String key;

    /**
     * 创建人
     */
    private ManagerId managerId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 创建开发应用
     *
     * @param name            应用名称
     * @param displayTerminal 终端展示
     * @param url             重定向地址
     * @param icon            图标
     * @param managerId       创建人
     */
    public OpenApplication(String name, Integer displayTerminal, String url, String icon, ManagerId managerId) {
        // displayTerminal must be non-null because equals is called on it; these checks run before
        // fromValue, so code 5 with an empty url throws OpenApplicationCreateNullRelatedException
        // rather than UndefinedEnumException.
        if (!displayTerminal.equals(0) && (null == url || "".equals(url))) {
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，url为必填");
        }

        if (!displayTerminal.equals(0) && (null == icon || "".equals(icon))) {
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，应用图片为必填");
        }

        this.name = name;
        this.displayTerminal = DiplayTerminal.fromValue(displayTerminal);
        this.url = url;
        // New applications always start ON, and serialNumber stays null until updateSerialNumber
        // sets it.
        this.status = Status.ON;
        this.appId = generateAppId();
        this.icon = icon;
        this.key = generateKey();
        this.managerId = managerId;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * 编辑开发应用
     *
     * @param name            应用名称
     * @param displayTerminal 终端展示
     * @param url             重定向地址
     * @param icon            图标
     */
    public void updateOpenApplicationInEdit(String name, Integer displayTerminal, String url, String icon) {

        //描述信息修改
        if (name != null && !"".equals(name)) {
            // Null or empty arguments keep the current value, so an edit cannot clear the name,
            // url or icon.
            this.name = name;
        }

        // 展示修改
        if (displayTerminal != null) {
            this.displayTerminal = DiplayTerminal.fromValue(displayTerminal);
        }

        // url 修改
        if (url != null && !"".equals(url)) {
            this.url = url;
        }

        // icon 修改
        if (icon != null && !"".equals(icon)) {
            this.icon = icon;
        }

        // 不为0时 url 与 icon 为必填

        if (this.displayTerminal != DiplayTerminal.NO && (null == this.url || "".equals(this.url))) {
            // Checks the merged state: setting display to 0 drops the need for a url, while
            // switching to 1 with no stored url throws, and fields assigned above keep their new
            // values when this throws.
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，url为必填");
        }

        if (this.displayTerminal != DiplayTerminal.NO && (null == this.icon || "".equals(this.icon))) {
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，应用图片为必填");
        }
    }

    /**
     * 开启开发应用
     */
    public void start() {
        this.status = Status.ON;
    }

    /**
     * 关闭开放应用
     */
    public void shutDown() {
        this.status = Status.OFF;
    }

    /**
     * 重置开发应用密钥
     */
    public void resetKey() {
        // Replaces the key with a fresh random UUID; appId is left unchanged.
        this.key = generateKey();
    }


    /**
     * 更新序列号
     *
     * @param serialNumber
     */
    public void updateSerialNumber(Long serialNumber) {
        this.serialNumber = serialNumber;
    }


    /**
     * 生成appid
     *
     * @return
     */
    public String generateAppId() {
        // Takes the first 16 characters of a random UUID's canonical text, hyphens included,
        // giving 18 characters: cj, then 8 hex, a hyphen, 4 hex, a hyphen and 2 hex.
        String appId = "cj" + UUID.randomUUID().toString().substring(0, 16);
        return appId;
    }

    /**
     * 生成 key
     *
     * @return
     */
    public String generateKey() {
        // Full 36-character canonical UUID text, random on every call.
        String key = UUID.randomUUID().toString();
        return key;
    }

    public enum Status {

        OFF("关闭", 0),

        ON("启用", 1);

        public final String name;

        public final Integer value;

        Status(String name, Integer value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Calls equals on each constant's boxed Integer, so null or any code other than 0 and 1
         * throws UndefinedEnumException.
         */
        static Status fromValue(Integer value) {
            for (Status status : values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            throw new UndefinedEnumException("未定义的开放应用状态选项");
        }
    }

    public enum DiplayTerminal {

        NO("不展示", 0),

        MERCHANT_APP("商户APP", 1),

        BCRM_APP("BCRM-APP", 2);

        public final String name;

        public final Integer value;

        DiplayTerminal(String name, Integer value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Same lookup over 0 NO, 1 MERCHANT_APP and 2 BCRM_APP; null or any other code throws
         * UndefinedEnumException.
         */
        static DiplayTerminal fromValue(Integer value) {
            for (DiplayTerminal diplayTerminal : values()) {
                if (diplayTerminal.value.equals(value)) {
                    return diplayTerminal;
                }
            }
            throw new UndefinedEnumException("未定义的开放应用展示选项");
        }

    }

    public OpenApplication(StoreUserId storeUserId){

    }

    /**
     * Takes all fields as given, including appId and key, without the url and icon checks; only
     * displayTerminal and status are checked, through fromValue, so a null status code throws
     * UndefinedEnumException.
     */
    public OpenApplication(Long serialNumber, String name, Integer displayTerminal, String url, Integer status, String appId, String icon, String key, ManagerId managerId, Date createTime, Date updateTime) {
        this.serialNumber = serialNumber;
        this.name = name;
        this.displayTerminal = DiplayTerminal.fromValue(displayTerminal);
        this.url = url;
        this.status = Status.fromValue(status);
        this.appId = appId;
        this.icon = icon;
        this.key = key;
        this.managerId = managerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
