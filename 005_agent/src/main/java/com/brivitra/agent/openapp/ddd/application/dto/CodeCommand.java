/*
 * Lombok data object carrying one redirect address string from the caller.
 */
package com.brivitra.agent.openapp.ddd.application.dto;

import lombok.Data;

@Data
public class CodeCommand {

    /**
     * 重定向地址
     */
    private String firstUrl;
}
