/*
 * Carries a picture value, its OSS counterpart and a preview link.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto;

import lombok.Data;

@Data
public class UploadResult {

    private String pic;
    private String ossPic;
    private String previewLink;
}
