package com.brivitra.agent.system.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when the record asked for does not exist.
 */
public class WxIsvNotExistException extends BaseException {

    public WxIsvNotExistException() {
        super("008002", "微信服务商不存在");
    }
}
