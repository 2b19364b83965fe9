package com.brivitra.agent.business.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when the record asked for does not exist.
 */
public class MaterialNotExistException extends BaseException {

    public MaterialNotExistException() {
        super("007004", "物料不存在");
    }
}
