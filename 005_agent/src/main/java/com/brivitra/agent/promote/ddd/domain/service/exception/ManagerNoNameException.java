/*
 * Exception raised when a salesperson name is empty, with code 001013.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 业务员名称异常
 */
public class ManagerNoNameException extends BaseException {

    public ManagerNoNameException() {
        super("001013", "姓名不能为空");
    }

}
