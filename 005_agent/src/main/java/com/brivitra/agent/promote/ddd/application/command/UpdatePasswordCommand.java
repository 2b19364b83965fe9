/*
 * Holds a merchant user id, the wornPassword, new and verify passwords, and a token string.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdatePasswordCommand {

    private Long merchantUserId;

    private String wornPassword;

    private String newPassword;

    private String verifyPassword;

    private String token;
}
