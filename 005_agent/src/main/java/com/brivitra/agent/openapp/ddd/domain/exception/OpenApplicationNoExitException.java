/*
 * Domain exception with the fixed code 017004, raised when an open application is not found.
 */
package com.brivitra.agent.openapp.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class OpenApplicationNoExitException extends BaseException {

    public OpenApplicationNoExitException() {
        super("017004", "开放应用不存在");
    }
}
