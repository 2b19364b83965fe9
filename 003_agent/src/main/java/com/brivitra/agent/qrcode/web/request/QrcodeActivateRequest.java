/*
 * Validated body for activating a scanned QR code. It binds the code to a merchant and a store,
 * with an optional staff member and a name, and can also carry an amount and a description.
 */
package com.brivitra.agent.qrcode.web.request;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Data;

/**
 * 请求实体类：激活物料
 */
@Data
public class QrcodeActivateRequest {
    /**
     * 扫码得到的二维码地址
     */
    @NotBlank(message = "二维码内容不能为空")
    private String content;
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    @NotNull(message = "门店id不能为空")
    private Long storeId;
    /**
     * 收款员工，可为空
     */
    private Long storeUserId;
    /**
     * The name must be present but may be empty, and it can have at most 10 characters.
     */
    @NotNull(message = "二维码名称不能为空")
    @Size(message = "二维码名称长度限制0~10个字",max = 10,min = 0)
    private String name;
    /**
     * The amount is optional; a given amount must lie between 0 and 99999.99 with at most 2
     * decimals, so 12.5 passes and 12.345 fails; DecimalMax keeps the integer part to 5 digits,
     * below the 8 that Digits allows.
     */
    @DecimalMin(value = "0",message = "二维码金额不能低于0")
    @DecimalMax(value = "99999.99",message = "二维码金额不能超过99999.99")
    @Digits(integer = 8,fraction = 2,message = "二维码金额整数位不能超过8位，小数位不能超过2位")
    private BigDecimal amount;
    /**
     * The description is optional and can have at most 20 characters.
     */
    @Size(message = "描述长度限制0~20个字",min = 0,max = 20)
    private String detail;
}
