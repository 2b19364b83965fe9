/*
 * Carries a change to one ISV fee-rate entry, keyed by ISV, pay channel and pay entry. Most checks
 * run in the default group, and payType is checked only under GroupSenior.
 */
package com.brivitra.agent.system.web.request;

import com.brivitra.agent.common.validate.group.GroupSenior;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * 修改ISV费率
 */
@Data
public class UpdateIsvFeeRateRequest {

    /**
     * Has no constraint, so it may be null.
     */
    private Long id;//ISV费率ID
    @NotNull(message = "{isvId.null}")
    private Long isvId;
    @NotNull(message = "{payChannelId.null}")
    private Integer payChannelId;
    @NotNull(message = "{payEntry.null}")
    private Byte payEntry;
    @NotNull(message = "{payType.null}", groups = {GroupSenior.class})
    private Byte payType;
    @NotNull(message = "{feeRate.null}")
    @Min(value = 0, message = "{feeRate.min}")
    private BigDecimal feeRate;//手续费率
    @NotNull(message = "{payFeeRate.null}")
    @Min(value = 0, message = "{payFeeRate.min}")
    private BigDecimal payFeeRate;//支付手续费率
    @NotNull(message = "{commissionRate.null}")
    @Min(value = 0, message = "{commissionRate.min}")
    private BigDecimal commissionRate;//服务商提成比例
}
