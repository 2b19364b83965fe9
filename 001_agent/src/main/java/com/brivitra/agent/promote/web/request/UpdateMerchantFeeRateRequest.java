/*
 * Carries one merchant's fee, pay and commission rates for a pay channel and entry, guarded by
 * Bean Validation constraints whose messages are brace-wrapped keys looked up in a message bundle.
 * The three rate constraints are fixed in this request: each rate must be present and at least
 * zero, so 0 and fractions such as 0.006 pass while -0.01 fails.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.agent.common.validate.group.GroupSenior;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
public class UpdateMerchantFeeRateRequest {
    /**
     * Has no constraint, so it may be null.
     */
    private Long id;
    /**
     * 商户id
     */
    @NotNull(message = "{merchantId.null}")
    private Long merchantId;

    @NotNull(message = "{payChannelId.null}")
    private Integer payChannelId;

    @NotNull(message = "{payEntry.null}")
    private Byte payEntry;

    /**
     * This check belongs only to the GroupSenior group, so validating the default group alone lets
     * a null payType through.
     */
    @NotNull(message = "{payType.null}",groups = GroupSenior.class)
    private Byte payType;

    /**
     * 商户费率
     */
    @NotNull(message = "{feeRate.null}")
    @Min(value = 0,message = "{feeRate.min}")
    private BigDecimal feeRate;

    /**
     * 支付费率
     */
    @NotNull(message = "{payFeeRate.null}")
    @Min(value = 0,message = "{payFeeRate.min}")
    private BigDecimal payFeeRate;

    /**
     * 佣金费率
     */
    @NotNull(message = "{commissionRate.null}")
    @Min(value = 0,message = "{commissionRate.min}")
    private BigDecimal commissionRate;
}
