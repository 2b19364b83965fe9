/*
 * Pairs a weekday label with a list of time snapshots; Lombok supplies an all-args constructor and
 * a no-args one, the latter allowing an empty instance to be filled through setters.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel(value = "日期时间")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PeriodTimeSnapshotResponse {
    @ApiModelProperty(value = "星期", example = "1", dataType = "String", required = true)
    private String weeksName;
    @ApiModelProperty(value = "时间", example = "1", dataType = "List<Time>", required = true)
    private List<TimeSnapshotResponse> time;
}
