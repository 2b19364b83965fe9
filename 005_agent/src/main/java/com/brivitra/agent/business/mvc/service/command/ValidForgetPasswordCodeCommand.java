/*
 * Pairs a mobile number with a code string.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * ValidForgetPasswordCodeCommand.
 */
@Data
public class ValidForgetPasswordCodeCommand {
    private String mobile;
    private String code;
}
