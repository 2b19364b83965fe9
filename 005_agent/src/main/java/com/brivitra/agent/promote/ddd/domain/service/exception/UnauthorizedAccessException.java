/*
 * Raised when a user's access is unauthorized; it passes code 000005 with the same illegal-access
 * message that StoreUnauthorizedAccess uses.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 用户访问未授权
 */
public class UnauthorizedAccessException extends BaseException {

    public UnauthorizedAccessException() {
        super("000005","非法访问");
    }

}
