/*
 * Login input: username and password, the afs token, session, scene and sig fields, cid, uid and a
 * device type Byte.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * LoginCommand.
 */
@Data
public class LoginCommand {
    private String username;
    private String password;
    private String afsToken;
    private String cSessionId;
    private String afsScene;
    private String sig;
    private String cid;
    private String uid;
    private Byte deviceType;
}
