/*
 * Raised when two password entries differ, passing code 000001 and a fixed message to
 * BaseException.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 密码校验不一致
 */
public class PasswordVerifyException extends BaseException {

    public PasswordVerifyException() {
        super("000001","两次密码输入不一致!");
    }

}
