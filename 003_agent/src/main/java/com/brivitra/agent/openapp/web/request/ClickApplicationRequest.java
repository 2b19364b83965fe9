package com.brivitra.agent.openapp.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 点击扩展应用
 */
@Data
public class ClickApplicationRequest {

    /**
     * 应用id
     */
    @NotNull(message = "应用id不能为空")
    private Long id;
}
