/*
 * Carries one create-or-update request for ticket title settings, together with the operating
 * manager.
 */
package com.brivitra.agent.extension.ddd.application.command;

import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketingId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

@Data
public class UpdateOrCreateConfigTicketingCommand {

    private ConfigTicketingId configTicketingId;

    /**
     * 小票标题
     */
    private String text;

    /**
     * 标题字体大小
     */
    private Integer font_size;

    /**
     * 标题字体
     */
    private String font;

    /**
     * 标题上的图片
     */
    private String icon;

    /**
     * 操作人
     */
    private ManagerId managerId;

}
