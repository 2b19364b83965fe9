/*
 * Pairs a mobile number with a code string.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * SaveForgetPasswordCodeCommand.
 */
@Data
public class SaveForgetPasswordCodeCommand {
    private String mobile;
    private String code;
}
