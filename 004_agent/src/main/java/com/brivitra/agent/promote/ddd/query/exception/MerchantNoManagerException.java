/*
 * Fixed-code business exception: every instance carries code 004002 and the same message.
 */
package com.brivitra.agent.promote.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 查询时业务员不存在
 */
public class MerchantNoManagerException extends BaseException {

    public MerchantNoManagerException() {
        super("004002", "业务员不存在");
    }
}
