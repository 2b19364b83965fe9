package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Changes the text, type and platform of a notice.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UpdateNoticeCommand {
    private Long id;
    private String title;
    private String content;
    private String attachment;
    private Long managerId;
    private Integer noticeType;
    private Byte platType;

    /** The form sends the platform as an Integer; the notice keeps the Byte code. */
    public UpdateNoticeCommand(Long id, String title, String content, String attachment, Long managerId, Integer noticeType,
                               Integer platType) {
        this(id, title, content, attachment, managerId, noticeType, platType == null ? null : platType.byteValue());
    }
}
