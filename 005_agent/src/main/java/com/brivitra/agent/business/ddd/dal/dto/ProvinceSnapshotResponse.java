package com.brivitra.agent.business.ddd.dal.dto;

import java.util.List;
import lombok.Data;

/**
 * A province of an advertising tactic's snapshot with its chosen regions.
 */
@Data
public class ProvinceSnapshotResponse {
    private String provinceName;
    private List<RegionSnapshotResponse> regions;
}
