/*
 * Deprecated exception for a duplicated Chinaums merchant number, always built with fixed code
 * 0175003 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 银商商户号重复
 */
@Deprecated
public class ChinaumsNumberRepeatException extends BaseException{
    public ChinaumsNumberRepeatException() {
        super("0175003", "银联商务号重复");
    }
}
