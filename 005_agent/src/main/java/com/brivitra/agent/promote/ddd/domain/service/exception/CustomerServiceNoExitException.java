/*
 * Exception for a customer-service record that does not exist, with code 010000.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 客服不存在异常
 */
public class CustomerServiceNoExitException extends BaseException {

    public CustomerServiceNoExitException() {
        super("010000", "客服不存在");
    }

}
