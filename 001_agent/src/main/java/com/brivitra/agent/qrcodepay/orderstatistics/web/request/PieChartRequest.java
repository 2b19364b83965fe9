/*
 * Gives pie-chart query input with the same fields as LineChartRequest: GMT+8 day dates, integer
 * payTypes, and a role name with its numeric type.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.request;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PieChartRequest {

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startTime;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endTime;
    private List<Integer> payTypes;
    private Integer roleNameType;
    private String roleName;
}
