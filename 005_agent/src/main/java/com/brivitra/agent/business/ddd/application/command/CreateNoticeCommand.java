package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Creates a notice; publishStatus 1 publishes it at once.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CreateNoticeCommand {
    private String title;
    private String content;
    private String attachment;
    private Long managerId;
    private Byte publishStatus;
    private Integer noticeType;
    private Byte platType;

    /** The form sends the platform as an Integer; the notice keeps the Byte code. */
    public CreateNoticeCommand(String title, String content, String attachment, Long managerId, Byte publishStatus,
                               Integer noticeType, Integer platType) {
        this(title, content, attachment, managerId, publishStatus, noticeType, platType == null ? null : platType.byteValue());
    }
}
