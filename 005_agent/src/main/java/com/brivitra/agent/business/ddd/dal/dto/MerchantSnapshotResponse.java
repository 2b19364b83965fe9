package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * A merchant chosen in an advertising tactic's snapshot.
 */
@Data
public class MerchantSnapshotResponse {
    private Long merchantId;
    private String merchantName;
}
