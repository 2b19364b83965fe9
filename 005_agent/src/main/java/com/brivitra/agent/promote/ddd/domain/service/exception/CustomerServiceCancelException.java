/*
 * Exception for a failed customer-service transfer, with code 010011 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 转移客服异常
 */
public class CustomerServiceCancelException extends BaseException {

    public CustomerServiceCancelException() {
        super("010011", "转移客服异常");
    }

}
