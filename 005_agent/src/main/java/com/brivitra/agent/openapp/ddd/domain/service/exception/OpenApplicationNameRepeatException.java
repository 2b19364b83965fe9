/*
 * Exception with the fixed error code 0170021 and a fixed message reporting a duplicate
 * application name.
 */
package com.brivitra.agent.openapp.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 开发应用名称重复异常
 *
 */
public class OpenApplicationNameRepeatException extends BaseException {

    public OpenApplicationNameRepeatException() {
        super("0170021","开发应用名称重复");
    }
}
