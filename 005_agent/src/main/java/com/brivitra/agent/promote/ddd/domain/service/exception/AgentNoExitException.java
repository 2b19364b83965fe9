/*
 * Exception for an operator record that does not exist, with code 001006 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 运营商不存在异常
 */
public class AgentNoExitException extends BaseException {

    public AgentNoExitException() {
        super("001006", "运营商不存在");
    }

}
