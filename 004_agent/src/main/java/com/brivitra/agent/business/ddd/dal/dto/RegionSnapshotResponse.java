/*
 * Describes one region in a snapshot by its id plus province, city and county names, leaving any
 * null field out of the JSON output.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "地域详情")
@Data
public class RegionSnapshotResponse {

    /**
     * Per the Swagger text, id 1 stands for the whole country rather than a single province, city
     * or county.
     */
    @ApiModelProperty(value = "地域id 全国即1", example = "1", dataType = "Long", required = true)
    private Long regionId;

    @ApiModelProperty(value = "省份名称", example = "1", dataType = "String", required = true)
    private String provinceName;

    @ApiModelProperty(value = "状态", example = "1", dataType = "Byte", required = true)
    private String cityName;

    @ApiModelProperty(value = "区县名称", example = "1", dataType = "String", required = true)
    private String countyName;

}
