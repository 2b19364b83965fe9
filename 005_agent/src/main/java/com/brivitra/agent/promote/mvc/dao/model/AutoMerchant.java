/*
 * Maps one merchant row: region and address, contact data, subMchId, appAuthToken and aliUserId,
 * the two Double limits, agent, parent agent, manager and customer-service ids, status, category,
 * logo, payment fields and timestamps. Lombok generates every accessor except the two for
 * pAgentId.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AutoMerchant {

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private String contact;

    private String mobilePhone;

    private String email;

    private String subMchId;

    private Double proraraLimit;

    private String goodsDescription;

    private String appAuthToken;

    private Double aliProraraLimit;

    private String aliUserId;

    private Long agentId;

    private Long managerId;

    private Long pAgentId;

    /**
     * Written out so the getter is named getpAgentId, which JavaBeans introspection reads as
     * property pAgentId; Lombok's getPAgentId would read as PAgentId. Lombok adds no getter of its
     * own here, because a method with the same name ignoring case already exists.
     */
    public Long getpAgentId() {
        return pAgentId;
    }

    public void setpAgentId(Long pAgentId) {
        this.pAgentId = pAgentId;
    }

    private Long customerServiceId;

    private String flagId;

    private String name;

    private Integer status;

    private String openid;

    private String cid;

    private String category;

    private String logoUrl;

    private Date createTime;

    private Date updateTime;

    private BigDecimal payProrata;

    private Long id;

    private String payCount;

    private String canDelete;

    private Integer payTag;
}
