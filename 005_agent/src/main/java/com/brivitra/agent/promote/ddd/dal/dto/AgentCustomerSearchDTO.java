/*
 * Flat row for agent search results with the same fields as the agent detail holder, minus the
 * customer service mobile phone. Lombok supplies the accessors and the no-argument constructor.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentCustomerSearchDTO {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Long managerId;

    private String managerName;

    private Long customerServiceId;

    private String customerServiceName;

    private Date joinTime;

    private Date endTime;

    private Date createTime;

    private Integer province;

    private Integer city;

    private String address;

    private Integer term;

    private BigDecimal prorata;

    private BigDecimal prorataAlipay;

    private BigDecimal payProrata;

    private BigDecimal bonusRate;

    /**
     * Lombok names the accessors for this field getPId and setPId.
     */
    private Long pId;

    private String parentAgentName;

    private Integer status;

    private Integer level;
}
