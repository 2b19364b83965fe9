/*
 * Signals that the merchant number already exists, with a fixed error code and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraMchIdExistedException extends BaseException {
    public SignLaCaraMchIdExistedException() {
        super("006310", "商户号已存在");
    }
}
