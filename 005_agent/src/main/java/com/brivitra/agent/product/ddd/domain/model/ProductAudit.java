/*
 * Models the audit and on/off state of a merchant's product. Three check methods move the audit
 * Status to submitted, passed or failed, and two enable methods either flip or set the Enable
 * flag. Both nested enums carry a display name and a byte code. Their static lookups turn a stored
 * integer back into a constant, so the all-fields constructor can rebuild an instance.
 */
package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

import org.apache.commons.lang3.Validate;

public class ProductAudit extends Entity<ProductAuditId> {

    private ProductId productId;
    private MerchantId merchantId;
    private Status status;
    private Enable enable;
    private Date createTime;
    private Date updateTime;

    /**
     * Moves to SUMBIT_AUDIT from any other status, including a passed or failed one. A second call
     * in a row throws. updateTime is left unchanged.
     */
    public void checkSubmit() {
        if (status != Status.SUMBIT_AUDIT) {
            status = Status.SUMBIT_AUDIT;
        } else {
            throw new IllegalStateException("提交审核");
        }
    }

    /**
     * Same guard as checkSubmit: only a repeat of AUDIT_SUCCESS is rejected, and no earlier status
     * is required.
     */
    public void checkPass() {
        if (status != Status.AUDIT_SUCCESS) {
            status = Status.AUDIT_SUCCESS;
        } else {
            throw new IllegalStateException("通过审核");
        }
    }

    /**
     * Only a repeat of AUDIT_FAILURE is rejected; any other status, even AUDIT_SUCCESS, may move
     * to failure.
     */
    public void checkFail() {
        if (status != Status.AUDIT_FAILURE) {
            status = Status.AUDIT_FAILURE;
        } else {
            throw new IllegalStateException("开通失败");
        }
    }

    /**
     * 启用 <-> 禁用 切换
     */
    public void enable() {
        // A null flag falls into the else branch and becomes ENABLE. Unlike enable(Enable), this
        // toggle does not refresh updateTime.
        if (enable == Enable.ENABLE) {
            enable = Enable.DISABLE;
        } else {
            enable = Enable.ENABLE;
        }
    }

    /**
     * 设置启用状态
     */
    public void enable(Enable enable) {
        this.enable = enable;
        this.updateTime = new Date();
    }

    public ProductId getProductId() {
        return productId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Status getStatus() {
        return status;
    }

    public Enable getEnable() {
        return enable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public ProductAudit(ProductId productId, MerchantId merchantId, Status status, Enable enable, Date createTime, Date updateTime) {
        this.productId = productId;
        this.merchantId = merchantId;
        this.status = status;
        this.enable = enable;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public enum Enable {
        /**
         * 未启用
         */
        DISABLE("未启用", (byte) 0),

        /**
         * 已启用
         */
        ENABLE("已启用", (byte) 1);

        public final String name;
        public final byte value;

        private Enable(String name, byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Linear search that compares each byte code with the widened int. For example, 1 returns
         * ENABLE, while 2 or -1 match nothing and throw IllegalArgumentException.
         */
        public static Enable getEnable(int currentEnable) {
            Validate.notNull(currentEnable);

            for (Enable enable : values()) {
                if (enable.value == currentEnable) {
                    return enable;
                }
            }

            throw new IllegalArgumentException("状态为空");
        }
    }

    public enum Status {
        /**
         * 无状态
         */
        DISABLE("无状态", (byte) 0),

        /**
         * 开通申请
         */
        APPLY("开通申请", (byte) 1),

        /**
         * 提交审核
         */
        SUMBIT_AUDIT("已提交申请", (byte) 2),

        /**
         * 通过审核
         */
        AUDIT_SUCCESS("开通通过", (byte) 3),

        /**
         * 开通失败
         */
        AUDIT_FAILURE("开通失败", (byte) 4);

        public final String name;
        public final byte value;

        private Status(String name, byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Same lookup over codes 0 to 4: for example, 3 yields AUDIT_SUCCESS and 5 throws
         * IllegalArgumentException.
         */
        public static Status getStatus(int currentStatus) {
            Validate.notNull(currentStatus);

            for (Status status : values()) {
                if (status.value == currentStatus) {
                    return status;
                }
            }

            throw new IllegalArgumentException("状态为空");
        }
    }
}
