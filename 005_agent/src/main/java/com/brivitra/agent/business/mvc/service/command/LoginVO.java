/*
 * Login values: version, code, username, uid, password, cid and a device type Byte.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * LoginVO.
 */
@Data
public class LoginVO {
    private String version;
    private String code;
    private String username;
    private String uid;
    private String password;
    private String cid;
    private Byte deviceType;
}
