/*
 * Result holder with a primitive success flag and snake_case error code and message strings.
 */
package com.brivitra.agent.product.ddd.application.dto;

import lombok.Data;

/**
 * WxAppletResult.
 */
@Data
public class WxAppletResult {
    private boolean success;
    private String err_code;
    private String err_msg;
}
