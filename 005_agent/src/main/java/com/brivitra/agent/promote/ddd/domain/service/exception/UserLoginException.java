/*
 * Signals a failed login with code 000004, using either a default wrong-username-or-password
 * message or a message supplied by the caller.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 用户名或密码错误
 */
public class UserLoginException extends BaseException{

 public UserLoginException() {
   super("000004", "用户名或密码错误！");
 }

    public UserLoginException(String msg) {
        super("000004", msg);
    }
}
