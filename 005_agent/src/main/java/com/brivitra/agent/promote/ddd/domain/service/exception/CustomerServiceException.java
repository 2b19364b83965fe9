/*
 * Customer-service failure in two forms: a fixed message under code 010011, or a caller-supplied
 * message under code 010012.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:客服异常
 */
public class CustomerServiceException extends BaseException {

    public CustomerServiceException(String message) {
        super("010012", message);
    }

    public CustomerServiceException() {
        super("010011", "客服管理异常");
    }

}
