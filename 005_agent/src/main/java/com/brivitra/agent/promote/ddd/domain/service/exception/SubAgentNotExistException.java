/*
 * Raised when a channel partner cannot be found, passing code 002001 and a fixed message to
 * BaseException.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 *  渠道商不存在
 */
public class SubAgentNotExistException extends BaseException {

    public SubAgentNotExistException() {
        super("002001", "渠道商不存在");
    }

}
