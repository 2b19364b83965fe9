/*
 * Thrown for an invalid user name; its only constructor passes error code 000006 and a fixed
 * message to BaseException.
 */
package com.brivitra.agent.promote.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 用户名不合法
 */
public class UserNameException extends BaseException {

    public UserNameException() {
        super("000006", "用户名不合法");
    }
}
