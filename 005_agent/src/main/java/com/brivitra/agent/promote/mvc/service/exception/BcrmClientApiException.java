/*
 * Unchecked exception with the five standard constructors, each passing its arguments straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package com.brivitra.agent.promote.mvc.service.exception;

/**
 * @description: bcrm client api的异常
 **/
public class BcrmClientApiException extends RuntimeException {
    public BcrmClientApiException() {
    }

    public BcrmClientApiException(String message) {
        super(message);
    }

    public BcrmClientApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public BcrmClientApiException(Throwable cause) {
        super(cause);
    }

    public BcrmClientApiException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
