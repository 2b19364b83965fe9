/*
 * Error with code 017020, thrown by the ticketing service when the referenced manager is not
 * found.
 */
package com.brivitra.agent.extension.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class ConfigTicketingCreateNullRelatedException extends BaseException {
    public ConfigTicketingCreateNullRelatedException() {super("017020","关联数据发生错误，增加失败");}
}
