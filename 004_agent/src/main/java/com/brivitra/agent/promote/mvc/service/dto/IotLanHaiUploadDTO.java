/*
 * Pairs an image id with a URL string.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IotLanHaiUploadDTO {

    private String imageId;

    private String url;
}
