/*
 * Carries one row of the serve list, with names, times, scope and snapshots already turned into
 * display strings; NON_NULL leaves unset fields out of the JSON, and Lombok @Data supplies the
 * accessors.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * 服务列表使用dto
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class AdvertisingServeListResponse {
    private Long advertisingServeId;
    private String adServeName;
    private String adName;
    private String adTacticsName;
    private String serveTime;
    private String putInScope;
    private List<String> putInPlat;
    private String status;
    private String advertisingTacticsSnapshot;
    private String advertisingSnapshot;
    /**
     * Amounts here are Double, unlike the BigDecimal fields of the detail response.
     */
    private Double budget;
    private Double perClickPrice;
    private Double thousandShowPrice;
}
