/*
 * Carries the ISV fee-rate lookup keys. isvId is checked in the default validation group, while
 * payChannelId and payEntry are only checked when GroupBasic is validated.
 */
package com.brivitra.agent.system.web.request;

import com.brivitra.agent.common.validate.group.GroupBasic;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 查询isv费率
 */
@Data
public class IsvFeeRateQueryRequest {

    @NotNull(message = "{isvId.null}")
    private Long isvId;
    @NotNull(message = "{payChannelId.null}", groups = {GroupBasic.class})
    private Integer payChannelId;
    @NotNull(message = "{payEntry.null}", groups = {GroupBasic.class})
    private Byte payEntry;
}
