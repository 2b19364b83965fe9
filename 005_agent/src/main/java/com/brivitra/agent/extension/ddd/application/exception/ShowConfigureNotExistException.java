/*
 * Thrown when stopShow finds no Show for the given id, with a fixed code and message.
 */
package com.brivitra.agent.extension.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class ShowConfigureNotExistException extends BaseException {

    public ShowConfigureNotExistException() {
        super("003001", "展示信息不存在");
    }
}
