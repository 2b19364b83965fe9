/*
 * Exception for insufficient operator permissions, with code 001012 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 运营商权限异常
 */
public class AgentAuthorityException extends BaseException {

    public AgentAuthorityException() {
        // ManagerNoMobilePhoneException uses the same code.
        super("001012", "运营商操作权限不足");
    }

}
