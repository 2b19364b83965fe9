/*
 * Signals that dependent data needed for statistics is missing; the no-arg message also warns
 * against uploading the current month's data.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description: 依赖数据缺失异常
 */
public class DependencyDataLackException extends BaseException {

    public DependencyDataLackException(String errMessage) {
        super("", errMessage);
    }

    public DependencyDataLackException() {
        super("", "统计依赖数据缺失,请勿上传当月数据");
    }

}
