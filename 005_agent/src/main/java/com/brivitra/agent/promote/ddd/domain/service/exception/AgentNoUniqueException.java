/*
 * Exception for a duplicate operator phone number or company name, with code 001010.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 运营商唯一异常
 */
public class AgentNoUniqueException extends BaseException {

    public AgentNoUniqueException() {
        // ManagerMobilePhoneExistException shares this code.
        super("001010", "运营商手机号或公司名称重复");
    }

}
