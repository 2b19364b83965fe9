/*
 * Entity built once with its owning manager. update later replaces the four layout fields but
 * never touches managerId. Only getters are generated, so update is the only way to change the
 * layout after construction.
 */
package com.brivitra.agent.extension.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

/**
 * The ticket (receipt) layout: text, font size, font and icon, set by a manager.
 */
@Getter
public class ConfigTicketing extends Entity<ConfigTicketingId> {
    private String text;
    private Integer fontSize;
    private String font;
    private String icon;
    private ManagerId managerId;

    public ConfigTicketing(String text, Integer fontSize, String font, String icon, ManagerId managerId) {
        this.text = text;
        this.fontSize = fontSize;
        this.font = font;
        this.icon = icon;
        this.managerId = managerId;
    }

    /**
     * Each argument overwrites its field as given, so passing null clears that setting instead of
     * keeping the old value.
     */
    public void update(String text, Integer fontSize, String font, String icon) {
        this.text = text;
        this.fontSize = fontSize;
        this.font = font;
        this.icon = icon;
    }
}
