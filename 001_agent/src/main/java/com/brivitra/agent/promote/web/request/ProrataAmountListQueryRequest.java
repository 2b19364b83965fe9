/*
 * Paging query for one month: yearMonth must be non-null, while type and agentId are optional
 * filters.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProrataAmountListQueryRequest extends PageRequest {

    private Integer type;
    /**
     * 年月, 如 201901
     */
    @NotNull(message = "{required.message}")
    private Integer yearMonth;
    private Long agentId;
}
