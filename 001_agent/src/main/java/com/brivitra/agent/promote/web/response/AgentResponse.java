/*
 * Holds the full agent record sent back to callers: status and level codes with their texts,
 * contacts, service staff, dates, integer region codes, and four BigDecimal rate fields that keep
 * exact decimal values.
 */
package com.brivitra.agent.promote.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentResponse {

    private Integer status;
    private Integer level;
    private String statusText;
    private String levelText;
    private Long id;
    private String companyName;
    private String contact;
    private String contactPhone;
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
     * Lombok names these accessors getPId and setPId, and Jackson's default naming reads getPId as
     * the property pid, not pId.
     */
    private Long pId;
    private String parentAgentName;
}
