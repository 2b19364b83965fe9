/*
 * Parsed reply of the image upload; the SDK fills imageId from the image_id field of the response.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

/**
 * 图片上传响应
 */
@Data
public class AliDeviceUploadResponse extends AlipayResponse {

    @ApiField("image_id")
    private String imageId;
}
