/*
 * Exception raised when a customer-service phone number is empty, with code 010003 and a fixed
 * message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 手机号码异常
 */
public class CustomerServiceNoMobilePhoneException extends BaseException {

    public CustomerServiceNoMobilePhoneException() {
        super("010003", "手机号码不能为空");
    }

}
