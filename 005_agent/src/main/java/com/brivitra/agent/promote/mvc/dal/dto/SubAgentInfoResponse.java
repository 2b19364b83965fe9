/*
 * Carries one sub-agent's record: company and contact data, level, status, manager, pId, region
 * codes, address, join, end and creation dates, and the BigDecimal values prorata, prorataAlipay
 * and payProrata. Its fields match SubAgentResponse one for one, with the same names and types.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubAgentInfoResponse {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer level;

    private Integer status;

    private Long managerId;

    private String managerName;

    private Long pId;

    private Integer province;

    private Integer city;

    private String address;

    private Date joinTime;

    private Date endTime;

    private Date createTime;

    private BigDecimal prorata;

    private BigDecimal prorataAlipay;

    private BigDecimal payProrata;
}
