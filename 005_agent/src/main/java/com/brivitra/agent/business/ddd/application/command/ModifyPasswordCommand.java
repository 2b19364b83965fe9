/*
 * Holds a manager id and three password strings for a password change, with Lombok getters and
 * setters. The no-argument constructor lets a framework create it and fill it through setters. The
 * four-argument constructor sets every field at once.
 */
package com.brivitra.agent.business.ddd.application.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModifyPasswordCommand {
    public ModifyPasswordCommand() {
    }

    public ModifyPasswordCommand(ManagerId managerId, String oldPassword, String newPassword, String vailPassword) {
        this.managerId = managerId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.vailPassword = vailPassword;
    }

    private ManagerId managerId;
    private String oldPassword;
    private String newPassword;
    private String vailPassword;
}
