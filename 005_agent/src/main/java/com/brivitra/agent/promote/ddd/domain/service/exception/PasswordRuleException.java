/*
 * Exception for a password that breaks the 6 to 16 letters-and-digits rule, with code 000002, the
 * same code as PasswordErrorException's default.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 密码规则异常
 */
public class PasswordRuleException extends BaseException {

    public PasswordRuleException() {
        super("000002", "密码必须是6-16位字母+数字组合!");
    }

}
