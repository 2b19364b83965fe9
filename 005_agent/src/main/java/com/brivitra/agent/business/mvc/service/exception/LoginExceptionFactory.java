/*
 * Turns a login failure kind into a LoginException; every kind gets error code "00000004" and
 * differs only in its message.
 */
package com.brivitra.agent.business.mvc.service.exception;

import org.springframework.util.Assert;

public final class LoginExceptionFactory {
    public static LoginException create(LoginExceptionEnum type) {
        Assert.notNull(type, "type is null!");
        return new LoginException("00000004", type.getMessage());
    }
}
