/*
 * Carries the result of an upload: the poster image link, its preview link and aliImageId.
 */
package com.brivitra.agent.business.web.response;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
/**
 * 素材上传成功的商家对象
 */
public class UploadMaterialResponse {

	/**
	 * 海报图片地址
	 */
    String link;
    /**
     * 海报预览图片地址
     */
    String previewLink;
    String aliImageId;

}
