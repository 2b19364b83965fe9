/*
 * Carries a merchant user id and name with current, new and verify password strings.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AppForceEditPasswordCommand {

    private Long merchantUserId;

    private String name;

    private String password;

    private String newPassword;

    private String verifyPassword;
}
