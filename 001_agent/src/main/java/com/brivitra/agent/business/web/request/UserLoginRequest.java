/*
 * Carries username, password and code with csessionid, afs_token, afs_scene and sig, all plain
 * strings with no validation.
 */
package com.brivitra.agent.business.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserLoginRequest {

    private String csessionid;
    private String afs_token;
    private String afs_scene;
    private String username;
    private String password;
    private String sig;
    private String code;
}
