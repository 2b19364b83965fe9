/*
 * Exception for a duplicate salesperson phone number, with code 001010, the same code
 * AgentNoUniqueException uses.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 业务员手机号码重复异常
 */
public class ManagerMobilePhoneExistException extends BaseException {

    public ManagerMobilePhoneExistException() {
        super("001010", "业务员手机号码重复");
    }

}
