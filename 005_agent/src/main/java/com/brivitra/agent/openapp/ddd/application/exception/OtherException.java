/*
 * Takes its error code from the caller but always carries a fixed missing-redirect-address
 * message.
 */
package com.brivitra.agent.openapp.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class OtherException  extends BaseException {
    public OtherException(String errCode, String errMessage) {
        super(errCode, "重定向地址不存在");
    }
}
