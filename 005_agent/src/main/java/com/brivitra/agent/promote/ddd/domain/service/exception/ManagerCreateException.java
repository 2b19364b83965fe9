/*
 * Salesperson-creation failure under code 004001, with either a caller-supplied message or a fixed
 * default.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 业务员创建异常
 */
public class ManagerCreateException extends BaseException {

    /**
     * Lets callers state the specific cause while keeping the same code.
     */
    public ManagerCreateException(String message) {
        super("004001",message);
    }

    public ManagerCreateException() {
        super("004001", "业务员创建异常");
    }

}
