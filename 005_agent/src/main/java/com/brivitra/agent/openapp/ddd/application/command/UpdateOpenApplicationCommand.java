/*
 * Has the same fields as AddOpenApplicationCommand, except that the target is named by an
 * OpenApplicationId instead of a manager id.
 */
package com.brivitra.agent.openapp.ddd.application.command;

import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import lombok.Data;

/**
 * UpdateOpenApplicationCommand.
 */
@Data
public class UpdateOpenApplicationCommand {
    private OpenApplicationId openApplicationId;
    private String name;
    private Integer displayTerminal;
    private String url;
    private String icon;
}
