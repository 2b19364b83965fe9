/*
 * Holds the fields for changing one QR code, with Bean Validation rules that take effect only when
 * a validator checks the object.
 */
package com.brivitra.agent.qrcode.mvc.condition;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class QrcodeModifyCondition {


    @NotNull(message = "二维码id不能为空")
    private Long qrcodeId;

    @NotNull(message = "商户id不能为空")
    private Long merchantId;

    @Size(max = 20, min = 0, message = "描述长度限制0~20个字")
    private String detail;

    @NotNull(message = "二维码名称不能为空")
    @Size(max = 10, min = 0, message = "二维码名称长度限制0~10个字")
    private String qrcodeName;

    @DecimalMin(value = "0", message = "二维码金额不能低于0")
    @DecimalMax(value = "99999.99", message = "二维码金额不能超过99999.99")
    @Digits(integer = 8, fraction = 2, message = "二维码金额整数位不能超过8位，小数位不能超过2位")
    private BigDecimal amount;
}
