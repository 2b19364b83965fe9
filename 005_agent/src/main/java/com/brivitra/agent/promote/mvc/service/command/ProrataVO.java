/*
 * Carries an id and two ratio values for Bean Validation. The id must be present and at least 1.
 * Each ratio, when set, must lie between 0 and 0.6 inclusive.
 */
package com.brivitra.agent.promote.mvc.service.command;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ProrataVO {

    @NotNull(message = "渠道商ID不能null")
    @Min(1)
    private Long id;

    @DecimalMin(value = "0", message = "分成比例必须在0-0.6之间")
    @DecimalMax(value = "0.6", message = "分成比例必须在0-0.6之间")
    private BigDecimal prorata;

    /**
     * This uses the same 0 to 0.6 range as prorata, so 0.6 passes and 0.61 fails.
     */
    @DecimalMin(value = "0", message = "分成比例必须在0-0.6之间")
    @DecimalMax(value = "0.6", message = "分成比例必须在0-0.6之间")
    private BigDecimal prorataAlipay;

}
