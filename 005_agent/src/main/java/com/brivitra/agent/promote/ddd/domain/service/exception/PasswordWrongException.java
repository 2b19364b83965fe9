/*
 * Raised when a supplied password is incorrect, passing code 000003 and a fixed message to
 * BaseException.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 原密码错误
 */
public class PasswordWrongException extends BaseException {

    public PasswordWrongException() {
        super("000003","密码不正确！");
    }

}
