/*
 * Login error carrying a code and a message; it is package-private, so it is built through
 * LoginExceptionFactory.
 */
package com.brivitra.agent.business.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

class LoginException extends BaseException {
    LoginException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }
}
