/*
 * Fixed-code business exception: every instance carries code 000031 and the same message.
 */
package com.brivitra.agent.promote.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 按用户名找不到用户
 */
public class UserNameExistException extends BaseException {

    public UserNameExistException() {
        super("000031", "用户信息不存在");
    }
}
