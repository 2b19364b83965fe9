/*
 * Identifies one QR code and its merchant; validation rejects the request when either id is null.
 */
package com.brivitra.agent.qrcode.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 请求实体类
 */
@Data
public class QrcodeInfoRequest {
    @NotNull(message = "二维码id不能为空")
    private Long qrcodeId;
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
