package com.brivitra.agent.qrcode.mvc.service.condition;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 编辑二维码条件模型
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class QrcodeModifyCondition {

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

    /**
     * 描述
     */
    @Size(message = "描述长度限制0~20个字", min = 0, max = 20)
    private String detail;

    /**
     * 二维码名称
     */
    @NotNull(message = "二维码名称不能为空")
    @Size(message = "二维码名称长度限制0~10个字",max = 10,min = 0)
    private String qrcodeName;

    /**
     * 二维码金额
     */
    @DecimalMin(value = "0", message = "二维码金额不能低于0")
    @DecimalMax(value = "99999.99", message = "二维码金额不能超过99999.99")
    @Digits(integer = 8, fraction = 2, message = "二维码金额整数位不能超过8位，小数位不能超过2位")
    private BigDecimal amount;

}
