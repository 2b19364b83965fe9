/*
 * Carries a single Long id.
 */
package com.brivitra.agent.extension.ddd.application.command;

import lombok.Data;

/**
 * StopShowConfigureCommand.
 */
@Data
public class StopShowConfigureCommand {
    private Long id;
}
