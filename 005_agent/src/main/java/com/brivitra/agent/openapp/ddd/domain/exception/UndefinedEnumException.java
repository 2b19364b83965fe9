/*
 * Undefined-enum failure; both constructors share code 017001, and the second replaces the default
 * message with one from the caller.
 */
package com.brivitra.agent.openapp.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 未定义的枚举选项
 */
public class UndefinedEnumException extends BaseException {

    public UndefinedEnumException() {
        super("017001", "未定义枚举类");
    }

    public UndefinedEnumException(String errMessage){
        super("017001", errMessage);
    }
}
