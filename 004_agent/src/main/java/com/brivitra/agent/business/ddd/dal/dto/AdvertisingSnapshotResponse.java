/*
 * Holds one advertisement's snapshot for JSON output; Lombok @Data generates accessors, equals,
 * hashCode and toString, and per-device media snapshots nest as a list.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * NON_NULL omits every null field from the JSON, so an unset field appears as a missing key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class AdvertisingSnapshotResponse {

    @ApiModelProperty(value = "广告名称", example = "1", dataType = "String", required = true)
    private String name;

    @ApiModelProperty(value = "跳转URL", example = "1", dataType = "String", required = true)
    private String advertisingUrl;

    @ApiModelProperty(value = "图片URL", example = "1", dataType = "String", required = true)
    private String imageUrl;

    @ApiModelProperty(value = "说明", example = "1", dataType = "String", required = true)
    private String explanation;

    /**
     * The numeric codes are documented only; no check here limits the value to 1, 2 or 3.
     */
    @ApiModelProperty(value = "广告类型  1:cpc 2:cpm 3:cpv", example = "1", dataType = "Integer", required = true)
    private Integer type;

    @ApiModelProperty(value = "广告源类型  1:cpc 2:cpm 3:cpv", example = "1", dataType = "Integer", required = true)
    private Integer sourceType;

    private Long thirdSourceId;

    private String thirdSourceName;

    private Long advertisingTemplateId;

    private List<AdvertisingDeviceAdSnapshotResponse> deviceMedias;

    private Integer interval;
}
