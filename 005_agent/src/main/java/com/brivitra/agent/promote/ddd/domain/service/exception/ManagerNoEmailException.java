/*
 * Exception raised when a salesperson email is empty, with code 001011.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: Email异常
 */
public class ManagerNoEmailException extends BaseException {

    public ManagerNoEmailException() {
        super("001011", "Email不能为空");
    }

}
