/*
 * Raised when a turnover rebate record cannot be found; it passes a fixed record-missing message
 * to BaseException.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 *  流水返佣记录不存在
 */
public class ProrataStatementsNullException extends BaseException {

    public ProrataStatementsNullException() {
        super("", "流水返佣记录不存在");
    }

}
