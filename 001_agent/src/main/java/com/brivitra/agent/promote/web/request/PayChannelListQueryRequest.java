/*
 * Paging query whose nested query object and its month are both required; the agent filters are
 * optional.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayChannelListQueryRequest extends PageRequest {

    @Valid
    @NotNull(message = "{required.message}")
    private Query query;

    /**
     * date is read with pattern yyyy-MM at GMT+8, so a year-month string parses to the first
     * instant of that month in that zone.
     */
    @Getter
    @Setter
    public static class Query {

        /**
         * 查询月份
         */
        @NotNull(message = "{required.message}")
        @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
        private Date date;
        private Long agentId;
        private Long subAgentId;
    }
}
