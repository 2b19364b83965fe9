/*
 * Carries an uploaded multipart file, an id and an upload type. The type is a Byte, the same form
 * as the UploadMaterialType codes (1 for OSS, 2 for ALI).
 */
package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.web.multipart.MultipartFile;

/**
 * UploadMaterialCommand.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UploadMaterialCommand {
    private MultipartFile file;
    private Byte uploadType;
    private Long id;
}
