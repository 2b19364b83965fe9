/*
 * Deprecated exception for a bad sub-merchant number, always built with the same code and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 拉卡拉子商户号 异常
 */
@Deprecated
public class SignLaCaraMchIdException extends BaseException {

    public SignLaCaraMchIdException(){
        super("006104","拉卡拉子商户号异常");
    }
}
