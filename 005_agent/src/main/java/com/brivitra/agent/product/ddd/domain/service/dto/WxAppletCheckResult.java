/*
 * Pairs a primitive success flag, false by default, with a data string.
 */
package com.brivitra.agent.product.ddd.domain.service.dto;

import lombok.Data;

/**
 * WxAppletCheckResult.
 */
@Data
public class WxAppletCheckResult {
    private boolean success;
    private String data;
}
