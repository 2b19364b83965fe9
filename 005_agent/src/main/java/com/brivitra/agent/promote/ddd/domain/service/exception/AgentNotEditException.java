/*
 * Exception that rejects edits to an operator record, with code 001011.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 运营商不可编辑异常
 */
public class AgentNotEditException extends BaseException {

    public AgentNotEditException() {
        // ManagerNoEmailException uses the same code.
        super("001011", "运营商不可修改");
    }

}
