/*
 * Carries three string fields describing an uploaded picture, with Lombok-generated accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto;

import lombok.Data;

@Deprecated
@Data
public class UploadFileResult {

    private String ossPic;

    private String pic;

    private String previewLink;
}
