/*
 * Carries one record edit whose id, agentId, content and mobilePhone must each be non-null.
 */
package com.brivitra.agent.business.web.request;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RecordEditRequset {
    @Valid
    private RecordCommon recordCommon;

    @Data
    public static class RecordCommon{
        @NotNull(message = "{id.null}")
        private Long id;
        @NotNull(message = "运营商不能为空")
        private Long agentId;
        @NotNull(message = "内容不能为空")
        private String content;
        @NotNull(message = "手机不能为空")
        private String mobilePhone;
    }

}
