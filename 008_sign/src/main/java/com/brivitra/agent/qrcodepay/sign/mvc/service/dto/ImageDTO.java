/*
 * Image reference with two string fields, link and url.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

@Data
public class ImageDTO {

    private String link;
    private String url;
}
