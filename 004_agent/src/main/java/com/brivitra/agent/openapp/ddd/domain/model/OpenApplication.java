/*
 * Models an open application entity whose integer codes for display terminal and status are mapped
 * to enums, and which rejects any shown terminal that lacks a url or icon. The creating
 * constructor checks that rule, then sets status ON, a random appId and key, and both timestamps.
 * The eleven-argument constructor rebuilds an entity from stored values without that check. The
 * edit method merges only non-empty inputs and re-checks the rule against the merged state. Start,
 * shutDown, resetKey and updateSerialNumber each replace one field.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.agent.openapp.ddd.application.exception.OpenApplicationCreateNullRelatedException;
import com.brivitra.agent.openapp.ddd.application.exception.UndefinedEnumException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.dddbase.Entity;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.UUID;

/**
 * 开放应用
 */
@NoArgsConstructor()
@Getter
public class OpenApplication extends Entity<OpenApplicationId> {

    /** 应用序号 */
    private Long serialNumber;

    /** 名称 */
    private String name;

    /** 终端展示 */
    private DiplayTerminal displayTerminal;

    /** 应用地址 */
    private String url;

    /** 状态: 0=关，1=开 (默认开) */
    private Status status;

    /** App Id */
    private String appId;

    /** 开放应用小图标 */
    private String icon;

    /** Key */
    private String key;

    /** 创建管理员ID */
    private ManagerId managerId;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    public OpenApplication(StoreUserId storeUserId){
    }
    //构造方法
    public OpenApplication(String name, Integer displayTerminal, String url, String icon, ManagerId managerId) {
        // Any code other than 0 counts as shown, so 1 with url "" throws while 0 with no url
        // passes. A null displayTerminal fails here with a NullPointerException before any lookup.
        // An unknown code such as 5 with an empty url throws the url error before fromValue can
        // reject the code.
        if(!displayTerminal.equals(0) && (url == null || "".equals(url))){
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，url为必填");
        }
        if(!displayTerminal.equals(0) && (icon == null || "".equals(icon))){
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，应用图片为必填");
        }
        this.name = name;
        // Runs only after both checks pass; codes outside 0, 1 and 2 throw UndefinedEnumException
        // here.
        this.displayTerminal = DiplayTerminal.fromValue(displayTerminal);
        this.url = url;
        this.status = Status.ON;
        // appId and key come from two separate random UUIDs, so the two values are independent of
        // each other.
        this.appId = generateAppId();
        this.icon = icon;
        this.key = generateKey();
        this.managerId = managerId;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Takes stored values as they are, with no url or icon check. A status or terminal code that
     * is null or unknown makes fromValue throw UndefinedEnumException.
     */
    public OpenApplication(Long serialNumber, String name, Integer displayTerminal, String url, Integer status,
                           String appId, String icon, String key, ManagerId managerId, Date createTime, Date updateTime) {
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

    //编辑时调用的方法
    public void updateOpenApplicationInEdit(String name, Integer displayTerminal, String url, String icon){
        // Null or empty means keep the current value, so an edit can never clear name, url or
        // icon.
        if(name != null && !"".equals(name)){
            this.name = name;
        }
        if(displayTerminal != null){
            this.displayTerminal = DiplayTerminal.fromValue(displayTerminal);
        }
        if(url != null && !"".equals(url)){
            this.url = url;
        }

        if(icon != null && !"".equals(icon)){
            this.icon = icon;
        }

        // Checks the merged fields, not the inputs: switching from NO to MERCHANT_APP on an entity
        // with no url throws here. The assignments above are already made when it throws.
        if(!this.displayTerminal.value.equals(0) && (this.url == null || "".equals(this.url))){
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，url为必填");
        }
        if(!this.displayTerminal.value.equals(0) && (this.icon == null || "".equals(this.icon))){
            throw new OpenApplicationCreateNullRelatedException("终端展示 需要展示时，应用图片为必填");
        }

    }

    /**
     * 启用
     */
    public void start(){
        this.status = Status.ON;
    }

    /**
     * 关闭
     */
    public void shutDown(){
        this.status = Status.OFF;
    }

    /**
     * 重置Key
     */
    public void resetKey(){
        // Replaces the key with a new random UUID, so the previous key no longer equals the stored
        // one.
        this.key = generateKey();
    }

    /**
     * 更新序号
     * @param serialNumber
     */
    public void updateSerialNumber(Long serialNumber){
        this.serialNumber = serialNumber;
    }

    /**
     * 生成AppId方法
     *     开放应用的AppId由"cj"前缀和UUID的前16位组成
     */
    public String generateAppId(){
        // A UUID string has hyphens at indexes 8 and 13, so the first 16 characters include two
        // hyphens. The result is 18 characters long, shaped like "cj" + "xxxxxxxx-xxxx-xx".
        String str = "cj"+UUID.randomUUID().toString().substring(0, 16);
        return str;
    }

    /**
     * 生成key
     * @return
     */
    public String generateKey(){
        // Returns the full 36-character UUID string, hyphens included.
        return UUID.randomUUID().toString();
    }

    @AllArgsConstructor
    public static enum Status{
        OFF("关闭", 0), ON("启用", 1);

        public final String name;
        public final Integer value;

        /**
         * Compares codes with equals in a linear scan: 1 gives ON and 0 gives OFF, while null or
         * any other code throws.
         */
        static Status fromValue(Integer value){
            for(Status status:Status.values()){
                if(status.value.equals(value)){
                    return status;
                }
            }
            throw new UndefinedEnumException("未定义的开放应用状态选项");
        }
    }

    @AllArgsConstructor
    public static enum DiplayTerminal{
        /**
         * Code 0 means not shown; codes 1 and 2 both make url and icon mandatory in the
         * constructor and the edit method.
         */
        NO("不展示", 0), MERCHANT_APP("商户APP", 1), BCRM_APP("BCRM-APP", 2);

        public final String name;
        public final Integer value;

        static DiplayTerminal fromValue(Integer value){
            for(DiplayTerminal diplayTerminal:DiplayTerminal.values()){
                if(diplayTerminal.value.equals(value)){
                    return diplayTerminal;
                }
            }
            throw new UndefinedEnumException("未定义的开放应用展示选项");
        }
    }
}
