/*
 * Wraps a list of pipeline overview detail rows.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDetailDto;
import lombok.Data;

import java.util.List;

@Data
public class PipelineOverviewDetailDataResponse {
    private List<PipelineOverviewDetailDto> detailDtos;
}
