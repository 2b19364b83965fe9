package com.brivitra.commons.exception;

/** Stand-in for the maker's commons library class BaseException: an unchecked exception carrying an error code and message. */
public class BaseException extends RuntimeException {

    private final String errCode;
    private final String errMessage;

    public BaseException(String errMessage) {
        this(null, errMessage);
    }

    public BaseException(String errCode, String errMessage) {
        super(errMessage);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public BaseException(String errCode, String errMessage, Throwable cause) {
        super(errMessage, cause);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
