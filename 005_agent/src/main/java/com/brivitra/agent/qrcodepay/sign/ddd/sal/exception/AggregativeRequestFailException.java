/*
 * Carries an error code and message for a failed call to the aggregation platform, optionally
 * wrapping the underlying cause.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 创匠开放平台聚合通道异常
 */
public final class AggregativeRequestFailException extends BaseException {

    public AggregativeRequestFailException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

    public AggregativeRequestFailException(String errCode, String errMessage, Throwable e) {
        super(errCode, errMessage, e);
    }

}
