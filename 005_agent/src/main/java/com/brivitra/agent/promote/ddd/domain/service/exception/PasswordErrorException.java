/*
 * Password failure in two forms: the default states the 6 to 16 character letters-and-digits rule
 * under code 000002, and the other takes any code and message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:密码错误异常
 */
public class PasswordErrorException extends BaseException {

    public PasswordErrorException() {
        super("000002", "密码为6-16位,数字和字母组合");
    }

    public PasswordErrorException(String code, String msg) {
        super(code, msg);
    }

}
