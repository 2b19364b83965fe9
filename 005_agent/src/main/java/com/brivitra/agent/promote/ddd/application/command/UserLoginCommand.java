/*
 * Login input with username, password and code, the afsToken, afsScene, sig and csessionid
 * strings, a Boolean isNew that may be null, and old, new and vail passwords.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserLoginCommand {

    private String loginFlag;

    private Boolean isNew;

    private String afsToken;

    private String afsScene;

    private String oldPassword;

    private String newPassword;

    private String vailPassword;

    private String csessionid;

    private String username;

    private String password;

    private String sig;

    private String code;
}
