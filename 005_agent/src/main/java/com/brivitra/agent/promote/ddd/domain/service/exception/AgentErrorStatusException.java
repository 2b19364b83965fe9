/*
 * Exception for an invalid status, raised with code 001009 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 服务商状态异常
 */
public class AgentErrorStatusException extends BaseException {

    public AgentErrorStatusException() {
        super("001009", "状态异常");
    }

}
