package com.brivitra.agent.business.ddd.application.dto;

import lombok.Data;

/**
 * UploadMaterialResult.
 */
@Data
public class UploadMaterialResult {
    /** address to show the uploaded file */
    private String previewLink;
    /** stored path of the file */
    private String link;
    /** image id at Alipay, for an Alipay upload */
    private String aliImageId;
}
