/*
 * Carries an uploaded MultipartFile with its year, month, file type, operation type, agent id,
 * type and yearMonth, all as boxed, nullable values.
 */
package com.brivitra.agent.promote.ddd.application.command;

import org.springframework.web.multipart.MultipartFile;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class InputProrataStatementsCommand {

    private Integer year;

    private Integer month;

    private MultipartFile file;

    private Integer fileType;

    private Integer operationType;

    private Long agentId;

    private Integer type;

    private Integer yearMonth;
}
