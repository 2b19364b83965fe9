/*
 * Signals a missing audit record by raising BaseException with code 004002 and a fixed message
 * that the audit record does not exist.
 */
package com.brivitra.agent.product.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class ProductNoExitException extends BaseException {

    public ProductNoExitException() {
        super("004002", "审核记录不存在");
    }
}
