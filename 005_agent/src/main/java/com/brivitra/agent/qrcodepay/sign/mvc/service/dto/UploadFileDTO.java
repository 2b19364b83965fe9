/*
 * Lombok bean holding an uploaded file's link, preview link and media id.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

@Data
public class UploadFileDTO {

    private String link;
    private String previewLink;
    private String mediaId;
}
