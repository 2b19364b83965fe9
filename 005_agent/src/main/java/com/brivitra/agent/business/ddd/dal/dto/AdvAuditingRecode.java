package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * AdvAuditingRecode.
 */
@Data
public class AdvAuditingRecode {
}
