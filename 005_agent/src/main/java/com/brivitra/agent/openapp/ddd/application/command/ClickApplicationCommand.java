/*
 * Carries a single Long id.
 */
package com.brivitra.agent.openapp.ddd.application.command;

import lombok.Data;

/**
 * ClickApplicationCommand.
 */
@Data
public class ClickApplicationCommand {
    private Long id;
}
