/*
 * Carries the QR code id, device number and merchant id, validated by the constraints below before
 * use.
 */
package com.brivitra.agent.qrcode.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@Data
public class AudioQrcodeBindingRequest {

    @NotNull(message = "二维码id不能为空")
    private String qrcodeId;

    @Pattern(regexp = "^[A-Z0-9]{16}|[0-9]{10}$", message = "设备号格式不匹配")
    private String deviceNum;

    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
