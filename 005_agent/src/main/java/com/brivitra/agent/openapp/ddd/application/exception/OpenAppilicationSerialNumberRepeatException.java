/*
 * Base exception with the fixed code 017005, thrown when an open application serial number is
 * repeated.
 */
package com.brivitra.agent.openapp.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 开放应用序列 重复
 */
public class OpenAppilicationSerialNumberRepeatException extends BaseException {

    public OpenAppilicationSerialNumberRepeatException() {
        super("017005", "开放应用序列 重复");
    }
}
