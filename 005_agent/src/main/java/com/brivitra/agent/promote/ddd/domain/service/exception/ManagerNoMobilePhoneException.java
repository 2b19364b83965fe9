/*
 * Exception raised when a salesperson contact phone is empty, with code 001012.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 手机号码异常
 */
public class ManagerNoMobilePhoneException extends BaseException {

    public ManagerNoMobilePhoneException() {
        super("001012", "联系电话不能为空");
    }

}
