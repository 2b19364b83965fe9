/*
 * Builds the Alipay image-upload request. The constructor fixes the method name and response
 * class, and the image goes out as a file parameter. The text parameters carry only image_type,
 * taken from the file name. Because putTextParams does not call the base version, no biz_content
 * is sent unless it is added through putOtherTextParam.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayUploadRequest;
import com.alipay.api.FileItem;
import com.alipay.api.internal.util.AlipayHashMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传: request of the Alipay OpenAPI method ant.merchant.expand.indirect.image.upload.
 */
public class AliDeviceUploadRequest extends AliOpenApiRequest<AliDeviceUploadResponse>
        implements AlipayUploadRequest<AliDeviceUploadResponse> {

    /**
     * 图片内容
     */
    private FileItem image_content;

    public AliDeviceUploadRequest() {
        super("ant.merchant.expand.indirect.image.upload", AliDeviceUploadResponse.class);
    }

    public FileItem getImage_content() {
        return image_content;
    }

    public void setImage_content(FileItem image_content) {
        this.image_content = image_content;
    }

    @Override
    protected void putTextParams(AlipayHashMap txtParams) {
        // The file name needs a dot after its first character. photo.jpg gives index 5 and
        // image_type jpg. .png (index 0) or a name with no dot sends no image_type at all.
        if (image_content != null && image_content.getFileName() != null
                && image_content.getFileName().lastIndexOf('.') > 0) {
            String fileName = image_content.getFileName();
            txtParams.put("image_type", fileName.substring(fileName.lastIndexOf('.') + 1));
        }
    }

    @Override
    public Map<String, FileItem> getFileParams() {
        Map<String, FileItem> params = new HashMap<String, FileItem>();
        // Put under the name image_content even when no image was set.
        params.put("image_content", this.image_content);
        return params;
    }
}
