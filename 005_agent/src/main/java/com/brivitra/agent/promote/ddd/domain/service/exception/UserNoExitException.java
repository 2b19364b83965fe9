/*
 * Raised when the current state does not allow a password reset; it passes code 000111 and a fixed
 * message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 当前状态不可重置密码
 */
public class UserNoExitException extends BaseException {

    public UserNoExitException() {
        super("000111", "当前状态不可重置密码");
    }

}
