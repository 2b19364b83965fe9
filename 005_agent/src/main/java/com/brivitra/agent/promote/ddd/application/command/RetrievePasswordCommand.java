/*
 * Holds a username, a password with its check value, and a forgotPwd string.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RetrievePasswordCommand {

    private String password;

    private String checkPassword;

    private String username;

    private String forgotPwd;
}
