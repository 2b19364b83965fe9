/*
 * Input for creating a ticket layout: manager id, text, font size, font and icon. Because the
 * field is named font_size, Lombok generates getFont_size and setFont_size.
 */
package com.brivitra.agent.extension.ddd.domain.service.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

/**
 * CreateConfigTicketing.
 */
@Data
public class CreateConfigTicketing {
    private ManagerId managerId;
    private String text;
    private Integer font_size;
    private String font;
    private String icon;
}
