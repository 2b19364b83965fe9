/*
 * Exception built with a fixed error code and a fixed message; callers pass no arguments.
 */
package com.brivitra.agent.promote.web.controller.exception;

import com.brivitra.commons.exception.BaseException;

public class AgentCheckException extends BaseException {
    public AgentCheckException() {
        super("001008", "运营商审核异常");
    }
}
