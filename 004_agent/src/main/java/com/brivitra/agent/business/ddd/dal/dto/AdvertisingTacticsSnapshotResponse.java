/*
 * Groups a named ad strategy's snapshot: a period time plus lists of pay entries, provinces,
 * agents and merchants, serialized without null fields.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class AdvertisingTacticsSnapshotResponse {

    private String name;

    private PeriodTimeSnapshotResponse periodTime;

    private List<String> payEntrys;

    private List<ProvinceSnapshotResponse> regions;

    private List<AgentSnapshotResponse> agents;

    private List<MerchantSnapshotResponse> merchants;
}
