package com.brivitra.agent.qrcode.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 查询声波绑定设备
 */
@Data
public class ListAudioRequest {

    /**
     * 二维码id
     */
    @NotNull(message = "二维码id不能为空")
    private Long qrcodeId;

    /**
     * 商户id
     */
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
