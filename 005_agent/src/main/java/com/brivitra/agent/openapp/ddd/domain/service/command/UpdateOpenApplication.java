/*
 * Carries the new name, url, icon and Integer displayTerminal for one open application, keyed by
 * its OpenApplicationId, as a Lombok data class with generated accessors.
 */
package com.brivitra.agent.openapp.ddd.domain.service.command;

import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import lombok.Data;

/**
 * UpdateOpenApplication.
 */
@Data
public class UpdateOpenApplication {
    private OpenApplicationId openApplicationId;
    private String name;
    private Integer displayTerminal;
    private String url;
    private String icon;
}
