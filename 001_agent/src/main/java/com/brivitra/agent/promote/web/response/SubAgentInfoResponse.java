/*
 * Returns a sub-agent's details: status and level codes with their texts, contacts, parent agent,
 * manager and service names, dates, integer region codes and three BigDecimal rates. Unlike
 * AgentResponse, it carries no pId, term, customerServiceId or bonusRate.
 */
package com.brivitra.agent.promote.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubAgentInfoResponse {

    private String statusText;
    private String levelText;
    private BigDecimal prorata;
    private BigDecimal prorataAlipay;
    private Long id;
    private String companyName;
    private String contact;
    private String contactPhone;
    private Date endTime;
    private Date joinTime;
    private Date createTime;
    private Integer level;
    private String parentAgentName;
    private String managerName;
    private Integer status;
    private Integer city;
    private Integer province;
    private String address;
    private String customerServiceName;
    private BigDecimal payProrata;
}
