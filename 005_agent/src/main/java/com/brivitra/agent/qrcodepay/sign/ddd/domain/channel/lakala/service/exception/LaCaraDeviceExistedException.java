/*
 * Signals that a device code already exists by handing a fixed error code and the message above to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 拉卡拉设备码已存在异常
 *
 */
@Deprecated
public class LaCaraDeviceExistedException extends BaseException {

    public LaCaraDeviceExistedException() {
        super("006172", "拉卡拉设备码已存在");
    }
}
