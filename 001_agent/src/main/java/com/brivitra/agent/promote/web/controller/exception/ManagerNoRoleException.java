/*
 * Both constructors share code 004007, so callers either supply their own message or get the
 * default one.
 */
package com.brivitra.agent.promote.web.controller.exception;

import com.brivitra.commons.exception.BaseException;

public class ManagerNoRoleException extends BaseException {

    public ManagerNoRoleException(String message) {
        super("004007", message);
    }

    public ManagerNoRoleException() {
        super("004007", "角色不存在");
    }
}
