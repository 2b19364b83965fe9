/*
 * Pairs an uploaded Spring MultipartFile with Integer yearMonth, fileType and operationType
 * values, via Lombok accessors.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import org.springframework.web.multipart.MultipartFile;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UploadProrataStatements {

    private Integer yearMonth;

    private MultipartFile file;

    private Integer fileType;

    private Integer operationType;
}
