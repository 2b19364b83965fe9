/*
 * A work-record row that carries ids next to display names: companyName for agentId and
 * customerServiceName for customerServiceId.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A customer-service work record about an agent.
 */
@Data
public class RecordDTO {
    private Long id;
    private Long agentId;
    private String companyName;
    private String content;
    private String mobilePhone;
    private Long customerServiceId;
    private String customerServiceName;
    private Date createTime;
}
