/*
 * Deprecated exception for a missing device record, passing one fixed error code and message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 设备信息不存在异常
 */
@Deprecated
public class LaCaraDeviceNotExistException extends BaseException {

    public LaCaraDeviceNotExistException() {
        super("006171", "拉卡拉设备信息不存在");
    }
}
