/*
 * Domain-level input with the same five fields as AddOpenApplicationCommand: manager id, name,
 * display terminal, url and icon.
 */
package com.brivitra.agent.openapp.ddd.domain.service.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

/**
 * CreateOpenApplication.
 */
@Data
public class CreateOpenApplication {
    private ManagerId managerId;
    private String name;
    private Integer displayTerminal;
    private String url;
    private String icon;
}
