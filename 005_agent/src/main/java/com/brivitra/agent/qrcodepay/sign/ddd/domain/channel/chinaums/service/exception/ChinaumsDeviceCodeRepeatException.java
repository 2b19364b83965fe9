/*
 * Deprecated exception for a duplicated Chinaums device code, always built with code 0175003 and a
 * fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 银商设备号重复
 */
@Deprecated
public class ChinaumsDeviceCodeRepeatException extends BaseException{
    public ChinaumsDeviceCodeRepeatException() {
        super("0175003", "设备号重复");
    }
}
