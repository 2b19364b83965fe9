/*
 * Carries the manager id, name, display terminal code, url and icon for adding an open
 * application.
 */
package com.brivitra.agent.openapp.ddd.application.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

/**
 * AddOpenApplicationCommand.
 */
@Data
public class AddOpenApplicationCommand {
    private ManagerId managerId;
    private String name;
    private Integer displayTerminal;
    private String url;
    private String icon;
}
