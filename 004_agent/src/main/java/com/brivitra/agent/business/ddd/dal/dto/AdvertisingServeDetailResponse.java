package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * 代理商广告计划详情
 *
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdvertisingServeDetailResponse {

    /**
     * 广告计划详情
     */
    private AdvertisingServeListResponse advServeDetail;

    /**
     * 历次审核记录
     */
    private List<AdvAuditingRecode> advAuditingRecode;

    /**
     * 策略详情
     */
    private AdvertisingTacticsSnapshotResponse advTacticsInfo;

    /**
     * 广告
     */
    private AdvertisingSnapshotResponse advertisingDetailInfo;
}
