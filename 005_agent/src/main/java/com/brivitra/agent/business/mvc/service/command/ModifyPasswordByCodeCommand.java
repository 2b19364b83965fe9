/*
 * Carries a code, a mobile number and a new password string.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * ModifyPasswordByCodeCommand.
 */
@Data
public class ModifyPasswordByCodeCommand {
    private String code;
    private String mobile;
    private String password;
}
