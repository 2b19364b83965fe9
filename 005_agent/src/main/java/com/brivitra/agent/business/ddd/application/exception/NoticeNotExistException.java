package com.brivitra.agent.business.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when the record asked for does not exist.
 */
public class NoticeNotExistException extends BaseException {

    public NoticeNotExistException() {
        super("007005", "公告不存在");
    }
}
