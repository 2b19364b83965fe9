/*
 * Bundles an uploaded multipart file with its file type, a name, the pay channel and a manager id;
 * Lombok @Data generates the accessors, and no field is checked here.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command;

import org.springframework.web.multipart.MultipartFile;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.FileTypeEnum;
import lombok.Data;

@Data
public class UploadFileCommand {

    private MultipartFile file;
    private FileTypeEnum fileType;
    private String name;
    private PayChannelEnum payChannel;
    private Long managerId;
}
