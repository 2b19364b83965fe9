/*
 * Upload form whose year, month and file must be present; fileType and operationType are optional.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.springframework.web.multipart.MultipartFile;

/**
 * 导入结算单文件
 */
@Getter
@Setter
public class ProrataAmountStatementsUploadRequest {

    @NotNull(message = "{required.message}")
    private Integer year;

    @NotNull(message = "{required.message}")
    private Integer month;

    @NotNull(message = "{required.message}")
    private MultipartFile file;

    private Integer fileType;

    private Integer operationType;
}
