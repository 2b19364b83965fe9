package com.brivitra.agent.system.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when the record asked for does not exist.
 */
public class ALiIsvNotExistException extends BaseException {

    public ALiIsvNotExistException() {
        super("008001", "支付宝服务商不存在");
    }
}
