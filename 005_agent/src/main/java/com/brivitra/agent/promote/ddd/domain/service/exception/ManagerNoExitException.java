/*
 * Exception for a salesperson record that does not exist, with code 004002.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 业务员不存在异常
 */
public class ManagerNoExitException extends BaseException {

    public ManagerNoExitException() {
        super("004002", "业务员不存在");
    }

}
