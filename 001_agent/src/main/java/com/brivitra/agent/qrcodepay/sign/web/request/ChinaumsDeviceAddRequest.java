/*
 * Request body for adding a device to a merchant. Bean validation rejects a null merchant id, a
 * null device code, or a device code longer than 8 characters.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class ChinaumsDeviceAddRequest {

    @NotNull(message = "商户id不能为空")
    private Long merchantId;


    @NotNull(message = "设备码不能为空")
    @Length(max = 8,message = "设备码最大为8位")
    private String deviceCode;

}
