/*
 * Business exception with code 017001 for an undefined enum, carrying either a default message or
 * one the caller supplies.
 */
package com.brivitra.agent.openapp.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class UndefinedEnumException extends BaseException {

    public UndefinedEnumException() {
        super("017001", "未定义枚举类");
    }

    public UndefinedEnumException(String errMessage) {
        super("017001",errMessage);
    }
}
