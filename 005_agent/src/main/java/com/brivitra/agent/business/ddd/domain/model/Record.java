package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import lombok.Getter;
import lombok.Setter;

/**
 * A customer-service work record about an agent (公告备案), stored as a work_logging row.
 */
@Getter
@Setter
public class Record extends Entity<RecordId> {
    private Long agentId;
    private String content;
    private String mobilePhone;
    private Long customerServiceId;
}
