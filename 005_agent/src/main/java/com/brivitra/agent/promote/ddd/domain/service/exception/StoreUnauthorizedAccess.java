/*
 * Raised for an illegal access, passing code 017002 and a fixed message to BaseException.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 非法访问
 */

public class StoreUnauthorizedAccess extends BaseException {

    public StoreUnauthorizedAccess() {
        super("017002","非法访问");
    }

}
