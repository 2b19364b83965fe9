/*
 * Exception for user information that does not exist, with code 000031.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 用户不存在
 */
public class MerchantUserNotExistsException extends BaseException {

    public MerchantUserNotExistsException() {
        super("000031", "用户信息不存在");
    }
}
