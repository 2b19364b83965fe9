package com.brivitra.agent.openapp.web.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * 推广返回
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CodeResponse {

    /**
     * url
     */
    private String firstUrl;

}
