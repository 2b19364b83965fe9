/*
 * Response holder pairing a code with a first URL; Lombok @Data generates its accessors.
 */
package com.brivitra.agent.openapp.ddd.application.dto;

import lombok.Data;

@Data
public class CodeCommand {
    private String code;
    private String firstUrl;
}
