/*
 * Holds three string references for one uploaded material: preview path, stored link and external
 * attachment id.
 */
package com.brivitra.agent.business.ddd.domain.service.dto;

import lombok.Data;

@Data
public class UploadMaterial {

    // 图片预览路径
    private String previewLink;
    // 图片上传自己系统的信息都保存这里
    private String link;
    // 阿里进件接口需要的附件信息ID
    private String aliImageId;
}
