/*
 * Store user entity for store staff, carrying store and merchant ids, status, personal details,
 * type, portrait and timestamps. The constructors cover three cases: a new user, whose createTime
 * and updateTime are both set now; an existing user built from its id, whose updateTime alone is
 * set now; and a full reload with stored timestamps. editStoreUser, disabledStore and
 * enableStoreUser change the object in place and restamp updateTime. The nested Status, Sex and
 * UserType enums map stored byte codes to constants and throw on unknown codes.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 门店用户(店长、店员)
 */
public class StoreUser extends Entity<StoreUserId> {

    private StoreId storeId;
    private MerchantId merchantId;
    private Status status;
    private String realname;
    private String mobilePhone;
    /**
     * Inside this class the simple name Sex resolves to the nested StoreUser.Sex, which uses Byte
     * codes, not to the package-level Sex enum, which uses int codes.
     */
    private Sex sex;
    private UserType userType;
    private String portrait;
    private Date createTime;
    private Date updateTime;

    public StoreUser(StoreId storeId, MerchantId merchantId, Status status, String realname, String mobilePhone,
                     Sex sex, UserType userType) {
        // Delegates with a null portrait.
        this(storeId, merchantId, status, realname, mobilePhone, sex, userType, null);
    }

    public StoreUser(StoreId storeId, MerchantId merchantId, Status status, String realname, String mobilePhone,
                     Sex sex, UserType userType, String portrait) {
        this.storeId = storeId;
        this.merchantId = merchantId;
        this.status = status;
        this.realname = realname;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
        this.userType = userType;
        this.portrait = portrait;
        // Both fields share one Date object, so createTime and updateTime start equal; no id is
        // set here.
        this.createTime = new Date();
        this.updateTime = this.createTime;
    }

    public StoreUser(StoreUserId id, StoreId storeId, MerchantId merchantId, Status status, String realname,
                     String mobilePhone, Sex sex, UserType userType, String portrait) {
        this.id = id;
        this.storeId = storeId;
        this.merchantId = merchantId;
        this.status = status;
        this.realname = realname;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
        this.userType = userType;
        this.portrait = portrait;
        // createTime stays null in this form, and only updateTime is stamped with the current
        // time.
        this.updateTime = new Date();
    }

    /**
     * Only the id and the portrait: an update through it changes the portrait alone.
     */
    public StoreUser(StoreUserId id, String portrait) {
        this.id = id;
        this.portrait = portrait;
        this.updateTime = new Date();
    }

    public StoreUser(StoreUserId id, StoreId storeId, MerchantId merchantId, Status status, String realname,
                     String mobilePhone, Sex sex, UserType userType, String portrait, Date createTime, Date updateTime) {
        // The delegated call stamps updateTime with the current time, and the two lines below then
        // overwrite both timestamps with the given values, so the reloaded object keeps its
        // persisted times.
        this(id, storeId, merchantId, status, realname, mobilePhone, sex, userType, portrait);
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Replaces every field except createTime, including the id itself, and stamps updateTime with
     * the current time.
     */
    public void editStoreUser(StoreUserId id, StoreId storeId, MerchantId merchantId, Status status, String realname,
                              String mobilePhone, Sex sex, UserType userType, String portrait) {
        this.id = id;
        this.storeId = storeId;
        this.merchantId = merchantId;
        this.status = status;
        this.realname = realname;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
        this.userType = userType;
        this.portrait = portrait;
        this.updateTime = new Date();
    }

    public void disabledStore() {
        // Changes this user's own status, not any Store's, to DISABLE.
        this.status = Status.DISABLE;
        this.updateTime = new Date();
    }

    public void enableStoreUser() {
        // Restamps updateTime even when the user is already enabled.
        this.status = Status.ENABLE;
        this.updateTime = new Date();
    }

    public StoreId getStoreId() {
        return storeId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Status getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Sex getSex() {
        return sex;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getPortrait() {
        return portrait;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public enum Status {
        ENABLE("启用", (byte) 0),
        DISABLE("禁用", (byte) 1);

        public final String name;
        public final Byte value;

        Status(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        public static Status getStatus(Byte currentStatus) {
            for (Status status : Status.values()) {
                // Byte.equals compares values, so a freshly boxed byte still matches; null or any
                // code other than 0 and 1 reaches the exception.
                if (status.value.equals(currentStatus)) {
                    return status;
                }
            }
            throw new IllegalArgumentException("门店用户状态值异常");
        }
    }

    public enum Sex {
        MALE("男", (byte) 0),
        WOMAN("女", (byte) 1);

        public final String name;
        public final Byte value;

        Sex(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        public static Sex getSex(Byte currentSex) {
            for (Sex sex : Sex.values()) {
                // Same lookup over codes 0 and 1; unlike the package-level Sex.getSex it takes a
                // Byte and does no narrowing.
                if (sex.value.equals(currentSex)) {
                    return sex;
                }
            }
            throw new IllegalArgumentException("性别值异常");
        }
    }

    public enum UserType {
        CLERK("店员", (byte) 1),
        SERVICE("业务员", (byte) 2);

        public final String name;
        public final Byte value;

        UserType(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        public static UserType getType(Byte currentType) {
            for (UserType type : UserType.values()) {
                // Codes start at 1: getType((byte) 2) gives SERVICE, while 0 or null throws.
                if (type.value.equals(currentType)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("门店用户类型值异常");
        }
    }
}
