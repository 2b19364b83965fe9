/*
 * Signals a wrong province or city code by passing the fixed code "017007" and its message to
 * BaseException.
 */
package com.brivitra.agent.promote.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class AreaException extends BaseException {


    public AreaException() {
        super("017007", "省/市编码有误");
    }
}
