/*
 * Entity for one audit message, tied to a merchant, a product audit id and a manager, with its
 * text and timestamps. Its two constructors differ only in where the timestamps come from. Once
 * built, it exposes only getters.
 */
package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;

/**
 *
 *产品审核留言
 */
@Getter
public class ProductAuditMsg extends Entity<ProductAuditMsgId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;

    /**
     * 产品审核id
     */
    private ProductAuditId productAuditId;

    /**
     * 用户id
     */
    private ManagerId managerId;

    /**
     * 留言信息
     */
    private String auditMsg;

    /**
     * createTime
     */
    private Date createTime;

    /**
     * updateTime
     */
    private Date updateTime;

    /**
     * Sets both timestamps to now using two separate new Date() calls, so the two values can be a
     * millisecond apart.
     */
    public ProductAuditMsg(MerchantId merchantId, ProductAuditId productAuditId, ManagerId managerId, String auditMsg) {
        this.merchantId = merchantId;
        this.productAuditId = productAuditId;
        this.managerId = managerId;
        this.auditMsg = auditMsg;
        this.createTime = new Date();
        this.updateTime= new Date();
    }

    /**
     * Takes both timestamps from the caller unchanged, with no check that updateTime is not
     * earlier than createTime.
     */
    public ProductAuditMsg(MerchantId merchantId, ProductAuditId productAuditId, ManagerId managerId, String auditMsg, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.productAuditId = productAuditId;
        this.managerId = managerId;
        this.auditMsg = auditMsg;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
