/*
 * Holds a merchant user id, a new user name, the old password, and a new password with its check
 * copy.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ResetUserNameAndPasswordCommand {

    private Long merchantUserId;

    private String userName;

    private String oldPassword;

    private String password;

    private String checkPassword;
}
