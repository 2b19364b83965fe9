/*
 * Unpaged query: yearMonth must be non-null, while agentId and type are optional filters.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProrataAmountStatisticQueryRequest {

    private Long agentId;
    private Integer type;
    /**
     * 年月, 如 201901
     */
    @NotNull(message = "{required.message}")
    private Integer yearMonth;
}
