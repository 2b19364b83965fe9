/*
 * Represents a login account for a merchant: its store user and merchant links, enable/disable
 * status, username, password object, timestamps, username edit count, openid and role id list. The
 * many constructors each fill the subset a particular use needs, such as creating an account,
 * changing a password, editing, or rebuilding stored state with or without roles. Constructors
 * that receive an id pass it to setId, and any field they don't take stays null. Once built, the
 * account changes only through setPassword, enable, disable and editMerchantUser.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商家用户
 */
public class MerchantUser extends Entity<MerchantUserId> {

    private StoreUserId storeUserId;                //门店用户id
    private MerchantId merchantId;                  //商家id
    private PrivilegesStatus status;                //状态 0启用 1禁用
    private String username;                        //用户名
    private PrivilegesPassword password;            //密码
    private Date createTime;                        //创建时间
    private Date updateTime;                        //修改时间
    /**
     * No method increments this count; its value always comes from a constructor argument.
     */
    private Integer editUsernameCount;              //修改用户名次数
    private String openid;                          //openid
    /**
     * Most constructors start this as an empty ArrayList. The password-change, edit and store-user
     * update constructors leave it null. The last constructor stores the caller's list itself.
     */
    private List<MerchantRoleId> merchantRoleIds;   //角色id列表


    /**
     * Creates an account with no storeUserId, timestamps or edit count; those remain null.
     */
    public MerchantUser(String username, PrivilegesPassword password, PrivilegesStatus status,
                        MerchantId merchantId, String openid) {
        this.username = username;
        this.password = password;
        this.status = status;
        this.merchantId = merchantId;
        this.openid = openid;
        this.merchantRoleIds = new ArrayList<>();
    }

    /**
     * Rebuilds an account from stored values but without an id; roles start empty.
     */
    public MerchantUser(String username, PrivilegesPassword password, PrivilegesStatus status, StoreUserId storeUserId,
                        MerchantId merchantId, Date createTime, Date updateTime, Integer editUsernameCount, String openid) {
        this.username = username;
        this.password = password;
        this.storeUserId = storeUserId;
        this.status = status;
        this.merchantId = merchantId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.editUsernameCount = editUsernameCount;
        this.openid = openid;
        this.merchantRoleIds = new ArrayList<>();
    }

    /**
     * 修改密码
     * @param merchantUserId 用户id
     * @param password  密码
     */
    public MerchantUser(MerchantUserId merchantUserId, PrivilegesPassword password) {
        // Carries only the id and the new password; every other field, including the role list, is
        // null.
        this.password = password;
        setId(merchantUserId);
    }

    /**
     * 编辑商户用户
     * @param merchantUserId
     * @param username
     * @param password
     */
    public MerchantUser(MerchantUserId merchantUserId, String username,PrivilegesPassword password,Integer editUsernameCount) {
        // Carries the id, new username, password and edit count and stamps updateTime; status,
        // merchant and roles stay null.
        setId(merchantUserId);
        this.username = username;
        this.password = password;
        this.editUsernameCount = editUsernameCount;
        this.updateTime = new Date();
    }

    /**
     * 改变密码
     */
    public void setPassword(PrivilegesPassword password) {
        // Replaces the password without stamping updateTime, unlike enable and disable.
        this.password = password;
    }

    /**
     * 启用
     */
    public void enable() {
        // Sets ENABLE unconditionally, even if already enabled, and still stamps updateTime;
        // Merchant.enable instead throws in that case.
        status = PrivilegesStatus.ENABLE;
        this.updateTime = new Date();
    }
    /**
     * 禁用
     */
    public void disable() {
        status = PrivilegesStatus.DISABLE;
        this.updateTime = new Date();
    }

    /**
     * Full rebuild including the id; roles start as an empty list rather than being loaded.
     */
    public MerchantUser(MerchantUserId merchantUserId, StoreUserId storeUserId, MerchantId merchantId,
                        PrivilegesStatus status, String username, PrivilegesPassword password, Date createTime,
                        Date updateTime, Integer editUsernameCount, String openid) {
        setId(merchantUserId);
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.password = password;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.editUsernameCount = editUsernameCount;
        this.openid = openid;
        this.merchantRoleIds = new ArrayList<>();
    }

    /**
     * Rebuild without an id or password; password stays null.
     */
    public MerchantUser(StoreUserId storeUserId, MerchantId merchantId,
                        PrivilegesStatus status, String username, Integer editUsernameCount, String openid,
                        Date createTime, Date updateTime) {
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.editUsernameCount = editUsernameCount;
        this.openid = openid;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.merchantRoleIds = new ArrayList<>();
    }

    /**
     * Update carrier that stamps updateTime but leaves password, createTime, edit count, openid
     * and roles null.
     */
    public MerchantUser(MerchantUserId merchantUserId, StoreUserId storeUserId, MerchantId merchantId, PrivilegesStatus status, String username ) {
        setId(merchantUserId);
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.updateTime = new Date();
    }

    /**
     * 修改门店用户及密码
     * @param merchantUserId
     * @param storeUserId
     * @param password
     */
    public MerchantUser(MerchantUserId merchantUserId, StoreUserId storeUserId, PrivilegesPassword password) {
        // Carries the id, a new store user and a password, and stamps updateTime; everything else
        // is null.
        setId(merchantUserId);
        this.storeUserId = storeUserId;
        this.password = password;
        this.updateTime = new Date();
    }

    /**
     * 添加商户登录信息
     * @param storeUserId
     * @param merchantId
     * @param status
     * @param username
     * @param password
     * @param editUsernameCount
     * @param openid
     */
    public MerchantUser(StoreUserId storeUserId, MerchantId merchantId, PrivilegesStatus status,
                        String username, PrivilegesPassword password, Integer editUsernameCount, String openid) {
        // New login record: createTime is now, updateTime stays null, and roles start empty.
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.password =password;
        this.editUsernameCount = editUsernameCount;
        this.openid = openid;
        this.createTime = new Date();
        this.merchantRoleIds = new ArrayList<>();
    }

    public void editMerchantUser(MerchantUserId merchantUserId, StoreUserId storeUserId, MerchantId merchantId,
                                 PrivilegesStatus status, String username) {
        // Overwrites the id as well as the other four fields, so calling this on an existing
        // instance changes its identity.
        setId(merchantUserId);
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.updateTime = new Date();
    }

    public StoreUserId getStoreUserId() {
        return storeUserId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public PrivilegesStatus getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public PrivilegesPassword getPassword() {
        return password;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getEditUsernameCount() {
        return editUsernameCount;
    }

    public String getOpenid() {
        return openid;
    }

    public List<MerchantRoleId> getMerchantRoleIds() {
        // Returns the internal list itself, so changes made by the caller show up in this entity.
        return merchantRoleIds;
    }

    public MerchantUser(StoreUserId storeUserId, MerchantId merchantId, PrivilegesStatus status, String username,
                        PrivilegesPassword password, Date createTime, Date updateTime, Integer editUsernameCount,
                        String openid, List<MerchantRoleId> merchantRoleIds) {
        this.storeUserId = storeUserId;
        this.merchantId = merchantId;
        this.status = status;
        this.username = username;
        this.password = password;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.editUsernameCount = editUsernameCount;
        this.openid = openid;
        // Keeps the passed list as given; a null argument leaves the roles null.
        this.merchantRoleIds = merchantRoleIds;
    }
}
