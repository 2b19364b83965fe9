/*
 * Holds the references returned for one uploaded file: path, key, url, links, media id and type,
 * all as strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto;

import lombok.Data;

@Data
public class UploadFileDTO {

    private String filePath;
    private String key;
    private String url;
    private String previewLink;
    private String link;
    private String mediaId;
    private String type;
}
