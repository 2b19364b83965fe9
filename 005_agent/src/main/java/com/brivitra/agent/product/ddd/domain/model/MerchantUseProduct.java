/*
 * Entity that links a merchant, a product, a manager and two agent ids, along with create, update
 * and end times. All of its state is set through the one constructor, and it exposes only Lombok
 * getters, with no setters.
 */
package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;

/**
 *
 *商户使用产品关联表
 */
@Getter
public class MerchantUseProduct extends Entity<MerchantUseProductId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;

    /**
     * 产品id
     */
    private ProductId productId;

    /**
     * managerId
     */
    private ManagerId managerId;

    /**
     * agentId
     */
    private AgentId agentId;

    /**
     * pAgentId
     */
    private AgentId pAgentId;

    /**
     * createTime
     */
    private Date createTime;

    /**
     * updateTime
     */
    private Date updateTime;

    /**
     * endTime
     */
    private Date endTime;

    /**
     * Stores all eight arguments exactly as given, with no null or date-order checks, and takes no
     * identity value.
     */
    public MerchantUseProduct(MerchantId merchantId, ProductId productId, ManagerId managerId, AgentId agentId, AgentId pAgentId, Date createTime, Date updateTime, Date endTime) {
        this.merchantId = merchantId;
        this.productId = productId;
        this.managerId = managerId;
        this.agentId = agentId;
        this.pAgentId = pAgentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.endTime = endTime;
    }
}
