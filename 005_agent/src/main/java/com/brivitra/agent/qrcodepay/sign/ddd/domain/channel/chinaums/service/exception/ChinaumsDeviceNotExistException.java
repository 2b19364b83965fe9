/*
 * Deprecated exception for a missing Chinaums device, passing fixed error code 0175002 and its
 * message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 银商设备不存在
 */
@Deprecated
public class ChinaumsDeviceNotExistException extends BaseException {

    public ChinaumsDeviceNotExistException() {
        super("0175002", "银联商务设备不存在");
    }
}
