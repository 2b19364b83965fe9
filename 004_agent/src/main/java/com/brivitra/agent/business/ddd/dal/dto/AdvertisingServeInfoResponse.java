/*
 * Holds the full details of one ad serve for JSON output, with Lombok @Data supplying the
 * accessors, equals, hashCode and toString; the two nested snapshot objects sit alongside the
 * plain ids of the linked ad and tactics.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 广告服务dto
 */
@Data
public class AdvertisingServeInfoResponse {
    private Long advertisingServeId;
    private Long advertisingTacticsId;
    private Long advertisingId;
    private String name;
    private String explanation;
    /**
     * Written as a date only in GMT+8, so any time of day is dropped and the calendar day follows
     * that zone, not the server's.
     */
    @JsonFormat(pattern = "yyyy-MM-dd" ,timezone = "GMT+8")
    private Date serveStartTime;
    @JsonFormat(pattern = "yyyy-MM-dd" ,timezone = "GMT+8")
    private Date serveEndTime;
    private Integer advertisingNumber;
    private Byte status;
    private BigDecimal perClickPrice;
    private BigDecimal perSkipPrice;
    private BigDecimal thousandShowPrice;
    private BigDecimal budget;
    private AdvertisingSnapshotResponse advertisingSnapshot;
    private AdvertisingTacticsSnapshotResponse advertisingTacticsSnapshot;
}
