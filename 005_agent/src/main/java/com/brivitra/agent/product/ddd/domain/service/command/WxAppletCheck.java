/*
 * Holds product, merchant and applet ids with authorizer and audit strings; productId is a
 * primitive long, so when unset it reads 0, not null.
 */
package com.brivitra.agent.product.ddd.domain.service.command;

import lombok.Data;

/**
 * WxAppletCheck.
 */
@Data
public class WxAppletCheck {
    private long productId;
    private Long merchantId;
    private Long appletProductId;
    private String authorizer_appid;
    private String authorizer_refresh_token;
    private String auditCallback;
    private String auditId;
}
