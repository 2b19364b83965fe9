/*
 * Holds the publish record of a merchant's WeChat mini-program: its place in a seven-value status
 * lifecycle, the audit id WeChat returned on submission, and the audit info text. The domain
 * service rewrites status and audit id through the mutators and then persists the record. remark,
 * createTime and deployTime are set only through the constructor and have no mutator.
 */
package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

import org.apache.commons.lang3.Validate;

public class WxAppletPublish extends Entity<WxAppletPublishId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;
    /**
     * 产品ID(小程序ID)
     */
    private ProductId productId;
    /**
     * 状态 0=未发布；1=已发布；2=未知（提审没通过）;3=上传代码;4=提交审核;5=审核通过;6=审核不通过
     */
    private Status status;
    /**
     * 商户提交审核时候微信返回的审核id
     */
    private Long auditId;
    /**
     * 提交审核备注
     */
    private String remark;
    /**
     * 微信审核信息
     */
    private String auditInfo;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 提审时间
     */
    private Date deployTime;

    /**
     * 设置状态及审核id
     *
     * @param status  状态
     * @param auditId 审核Id
     */
    public void getWxCheckNumber(Status status, long auditId) {
        // Writes status and audit id in one call. The primitive parameter is boxed into the Long
        // field, so this path cannot leave auditId null.
        this.status = status;
        this.auditId = auditId;
    }

    /**
     * 更新 状态
     *
     * @param status 状态
     */
    public void updateStatus(Status status) {
        // Performs no transition check: any status may replace any other, so the caller decides
        // the order.
        this.status = status;
    }

    /**
     * 更新 审核信息
     *
     * @param auditInfo 审核信息
     */
    public void updateAuditInfo(String auditInfo) {
        // Replaces the whole text; it does not append to earlier audit info.
        this.auditInfo = auditInfo;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public Status getStatus() {
        return status;
    }

    public Long getAuditId() {
        return auditId;
    }

    public String getRemark() {
        return remark;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getDeployTime() {
        return deployTime;
    }

    public WxAppletPublish(MerchantId merchantId, ProductId productId, Status status, Long auditId, String remark, String auditInfo, Date createTime, Date deployTime) {
        this.merchantId = merchantId;
        this.productId = productId;
        this.status = status;
        this.auditId = auditId;
        this.remark = remark;
        this.auditInfo = auditInfo;
        this.createTime = createTime;
        this.deployTime = deployTime;
    }

    /**
     * getStatus maps the numeric codes 0 to 6 onto these constants. Changing a value changes which
     * constant an existing code resolves to, while reordering the constants does not.
     */
    public enum Status {
        /**
         * 未发布
         */
        NO_DEPLOY("未发布", 0),
        /**
         * 已发布
         */
        DEPLOY_SUCCESS("发布成功", 1),
        /**
         * 未知（提审没通过）
         */
        DEPLOY_FAILURE("未知", 2),
        /**
         * 上传代码
         */
        COMMIT_CODE("上传代码", 3),
        /**
         * 提交审核
         */
        SUMBIT_AUDIT("提交审核", 4),
        /**
         * 审核通过
         */
        AUDIT_SUCCESS("审核通过", 5),
        /**
         * 审核不通过
         */
        AUDIT_FAILURE("审核不通过", 6);

        private String name;
        private int value;

        Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the display name, not the numeric code; getValue gives the code.
         */
        public String getCode() {
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * Matches the int code against each constant. For example, 4 yields SUMBIT_AUDIT, and 7
         * matches nothing and throws IllegalArgumentException.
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
