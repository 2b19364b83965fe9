package com.brivitra.agent.qrcode.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 解绑声波音柱设备
 */
@Data
public class AudioQrcodeUntiedRequest {
    /**
     * 二维码id
     */
    private String qrcodeId;

    /**
     * 声波二维码关联ID
     */
    private Long audioQrcodeRefId;

    /**
     * 商户id
     */
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
