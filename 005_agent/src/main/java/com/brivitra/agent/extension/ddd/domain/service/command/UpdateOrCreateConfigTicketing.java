/*
 * Lombok @Data command for updateOrCreateCondigTicketing. configTicketingId picks the record to
 * update, and the other fields supply its values.
 */
package com.brivitra.agent.extension.ddd.domain.service.command;

import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketingId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;

import lombok.Data;

@Data
public class UpdateOrCreateConfigTicketing {
    
    private ConfigTicketingId configTicketingId;

    private String text;

    private Integer font_size;

    private String font;

    private String icon;

    private ManagerId managerId;
}
