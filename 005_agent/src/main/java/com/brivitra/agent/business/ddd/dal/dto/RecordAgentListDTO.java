package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * An agent looked after by a customer-service manager.
 */
@Data
public class RecordAgentListDTO {
    private Long agentId;
    private String companyName;
    private String contact;
    private String contactPhone;
    private Integer level;
}
