/*
 * Deprecated exception for an unexpected activation status, always built with one fixed code and
 * message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 拉卡拉开通状态异常
 */
@Deprecated
public class SignLaCaraStatusException extends BaseException {

    public SignLaCaraStatusException(){
        super("006100","拉卡拉开通状态异常");
    }

}
