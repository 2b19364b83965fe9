/*
 * Validated body for unbinding a QR code, requiring a password and a merchant id.
 */
package com.brivitra.agent.qrcode.web.request;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Data;

/**
 * 请求实体类：解绑物料，二维码地址 content 与二维码id qrcodeId 二选一
 */
@Data
public class QrcodeUntiedRequest {
    @NotBlank(message = "密码不能为空")
    private String password;
    /**
     * content and qrcodeId have no constraints, so validation does not check that one of them is
     * given.
     */
    private String content;
    private Long qrcodeId;
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
