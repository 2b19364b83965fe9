/*
 * Raised when a role cannot be found, passing code 004002 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 角色不存在
 */
public class RoleNoExitException extends BaseException {

    public RoleNoExitException() {
        super("004002","角色不存在");
    }

}
