/*
 * Exception raised when a customer-service email is empty, with code 010002.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: Email异常
 */
public class CustomerServiceNoEmailException extends BaseException {

    public CustomerServiceNoEmailException() {
        super("010002", "Email不能为空");
    }

}
