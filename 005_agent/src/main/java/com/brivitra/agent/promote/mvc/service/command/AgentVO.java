/*
 * Carries an agent's fields into the service layer: company and contact data, address, region
 * codes, level, status, term, managerId, pId, recommendId and customerServiceId. It also holds the
 * BigDecimal values bonusRate, prorata, prorataAlipay and payProrata, and the join, end, create
 * and update times. Its fields match SubAgentVO one for one.
 */
package com.brivitra.agent.promote.mvc.service.command;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentVO {

    private String companyName;

    private String contactPhone;

    private Long id;

    private String contact;

    private String address;

    private BigDecimal bonusRate;

    private Integer city;

    private Date createTime;

    private Long customerServiceId;

    private Date endTime;

    private Date joinTime;

    private Integer level;

    private Long managerId;

    private Long pId;

    private BigDecimal payProrata;

    private BigDecimal prorata;

    private BigDecimal prorataAlipay;

    private Integer province;

    private Long recommendId;

    private Integer status;

    private Integer term;

    private Date updateTime;
}
