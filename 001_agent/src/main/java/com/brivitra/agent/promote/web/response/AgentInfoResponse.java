/*
 * Output shape for one agent: company and contact details, level and status as codes with
 * levelText and statusText, the parent agent's id and per-prefixed fields, rates and times.
 */
package com.brivitra.agent.promote.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentInfoResponse {

    private String contact;
    private String contactPhone;
    private Integer status;
    private Integer level;
    private String levelText;
    private String statusText;
    private Long id;
    private String companyName;
    private String name;
    private String mobilePhone;
    /**
     * prorata and prorataAlipay are Float while payProrata is BigDecimal, so moving a value
     * between them can lose precision.
     */
    private Float prorata;
    private Float prorataAlipay;
    private Date joinTime;
    private Date endTime;
    private Date createTime;
    private String managerName;
    private Long parAgentId;
    private Integer term;
    private String perCompanyName;
    private String perPhone;
    private String address;
    private Integer province;
    private Integer city;
    private BigDecimal payProrata;
}
