/*
 * Store entity linking a store id to its merchant, a name and a status; the nested Status enum
 * turns a stored byte code into a status constant.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

/**
 * 门店
 */
public class Store extends Entity<StoreId> {

    private MerchantId merchantId;
    private String storeName;
    private Status status;

    /**
     * Unlike the merchant role constructor, this one sets the inherited id from its argument.
     */
    public Store(StoreId id, MerchantId merchantId, String storeName, Status status) {
        this.id = id;
        this.merchantId = merchantId;
        this.storeName = storeName;
        this.status = status;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        ENABLED("启用", (byte) 0),
        DISABLED("禁用", (byte) 1),
        WRITEOFF("注销", (byte) 2);

        public final String name;
        public final Byte value;

        Status(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        public static Status getStatus(Byte currentStatus) {
            for (Status status : Status.values()) {
                // Byte.equals compares values, so getStatus((byte) 2) gives WRITEOFF, while null
                // or any code outside 0 to 2 falls through to the exception.
                if (status.value.equals(currentStatus)) {
                    return status;
                }
            }
            throw new IllegalArgumentException("门店状态值异常");
        }
    }
}
