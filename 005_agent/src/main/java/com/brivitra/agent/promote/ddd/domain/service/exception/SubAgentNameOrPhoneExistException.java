/*
 * Raised when a channel partner's name or phone is already taken; it passes code 002002 and a
 * fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 渠道商名称或电话已存在
 */
public class SubAgentNameOrPhoneExistException extends BaseException {

    public SubAgentNameOrPhoneExistException() {
        super("002002", "名称或电话已存在");
    }

}
