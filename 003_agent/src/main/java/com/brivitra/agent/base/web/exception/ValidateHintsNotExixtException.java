/*
 * Exception raised when a requested validation type does not exist; it passes a fixed code and
 * message to the base exception.
 */
package com.brivitra.agent.base.web.exception;

import com.brivitra.commons.exception.BaseException;

//验证类型不存在
public class ValidateHintsNotExixtException extends BaseException {

    public ValidateHintsNotExixtException() {
        super("008001", "验证类型不存在");
    }
}
