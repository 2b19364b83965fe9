/*
 * Raised when a permission resource is missing, passing code 000100 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 权限资源不存在
 */
public class ComponentNoExitException extends BaseException {

    public ComponentNoExitException() {
        super("000100","权限资源不存在");
    }

}
