/*
 * Exception raised when a customer-service name is empty, with code 010004.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 客服名称异常
 */
public class CustomerServiceNoNameException extends BaseException {

    public CustomerServiceNoNameException() {
        super("010004", "姓名不能为空");
    }

}
