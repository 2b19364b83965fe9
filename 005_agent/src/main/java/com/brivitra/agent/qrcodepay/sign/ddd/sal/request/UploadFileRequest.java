/*
 * Sends a MultipartFile with merchant number and name to the upload-file path, mapping the reply
 * to UploadFileResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import org.springframework.web.multipart.MultipartFile;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class UploadFileRequest extends AbstractRequest<UploadFileResponse> {

    private String outMerchantNo;
    private MultipartFile file;
    private String name;

    @Override
    public Class<UploadFileResponse> getResponseClass() {
        return UploadFileResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/upload-file";
    }
    private String fileType;
    private String payChannel;
}
