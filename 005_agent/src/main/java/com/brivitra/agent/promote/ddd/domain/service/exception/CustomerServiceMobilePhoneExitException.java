/*
 * Exception for a duplicate customer-service phone number, with code 010001 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 手机号码重复异常
 */
public class CustomerServiceMobilePhoneExitException extends BaseException {

    public CustomerServiceMobilePhoneExitException() {
        super("010001", "客服手机号码重复");
    }

}
