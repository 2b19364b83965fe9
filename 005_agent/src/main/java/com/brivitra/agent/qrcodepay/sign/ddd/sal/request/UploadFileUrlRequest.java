/*
 * Same as UploadFileRequest except that a url string replaces the file content and the path is
 * upload-file-url. The reply maps to the same UploadFileResponse, and equals covers all five
 * fields of this class.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class UploadFileUrlRequest extends AbstractRequest<UploadFileResponse> {

    private String url;
    private String payChannel;
    private String fileType;
    private String name;
    private String outMerchantNo;

    @Override
    public Class<UploadFileResponse> getResponseClass() {
        return UploadFileResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/upload-file-url";
    }
}
