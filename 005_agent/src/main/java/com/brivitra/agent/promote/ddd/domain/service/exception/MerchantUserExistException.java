/*
 * Exception for an account that already exists, with code 000001 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:账号已存在异常
 */
public class MerchantUserExistException extends BaseException {


    /**
     *  账号已存在
     */
    public MerchantUserExistException() {
        super("000001", "账号已存在");
    }

}
