package com.brivitra.agent.common.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Content of an app push: title and text, and for signing results the merchant, whether the
 * signing passed, whether the merchant already has an active payment code, and whether the
 * receiver is the merchant's own manager.
 */
@Data
@NoArgsConstructor
public class PushContent {

    private String title;
    private String content;
    private Long merchantId;
    private String merchantName;
    private Boolean success;
    private Boolean activated;
    private Boolean wasManager;

    public PushContent(Long merchantId, String merchantName, String content, boolean success) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.content = content;
        this.success = success;
    }

    public PushContent(Long merchantId, String merchantName, String content, boolean success, boolean activated, boolean wasManager) {
        this(merchantId, merchantName, content, success);
        this.activated = activated;
        this.wasManager = wasManager;
    }
}
