/*
 * Adds a required merchantId to the inherited paging. A null id fails validation with the inline
 * message text rather than a bundle key.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 查询商户的银联商务设备
 */
@Getter
@Setter
public class ChinaumsDeviceQueryRequest extends PageRequest {

    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
