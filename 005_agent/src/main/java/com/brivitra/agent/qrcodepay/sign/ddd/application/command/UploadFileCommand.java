/*
 * Carries one uploaded multipart file with its name and the merchant and manager it belongs to,
 * plus a free type string and three enums for client type, file type and pay channel.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import org.springframework.web.multipart.MultipartFile;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.FileTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.UploadClientTypeEnum;
import lombok.Data;

@Data
public class UploadFileCommand {

    private String type;
    private Long merchantId;
    private UploadClientTypeEnum typeEnum;
    private MultipartFile file;
    private String name;
    /**
     * managerId is a String here, while merchantId is a Long, so callers that hold a numeric
     * manager id must convert it.
     */
    private String managerId;
    private FileTypeEnum fileType;
    private PayChannelEnum payChannel;
}
