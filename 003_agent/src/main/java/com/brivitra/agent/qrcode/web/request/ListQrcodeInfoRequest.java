/*
 * Optional device-number filter, which must be 16 uppercase letters or digits, or 10 digits. Null
 * is allowed.
 */
package com.brivitra.agent.qrcode.web.request;

import lombok.Data;

import javax.validation.constraints.Pattern;

@Data
public class ListQrcodeInfoRequest {

    @Pattern(regexp = "^[A-Z0-9]{16}|[0-9]{10}$", message = "设备号格式不匹配")
    private String deviceNum;
}
