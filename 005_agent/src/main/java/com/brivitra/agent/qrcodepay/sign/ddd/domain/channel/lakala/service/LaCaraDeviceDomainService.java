/*
 * Manages the terminal devices bound to a signing record. It can add a device under an existing
 * record, change a device's code, or delete a device. Each operation validates its arguments and
 * checks through the repositories that the record or device it refers to exists. Adding and
 * changing also ask the mapper whether any device already uses the requested code, and refuse the
 * call if one does. A new device takes its merchant id from its signing record, so callers never
 * pass a merchant id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.LaCaraDeviceDalDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.LaCaraDeviceNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.LaCaraDevice;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.LaCaraDeviceId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCara;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCaraId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository.LaCaraDeviceRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository.SignLaCaraRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception.LaCaraDeviceExistedException;

import java.util.Date;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: 拉卡拉设备
 **/
@Deprecated
@Component
public class LaCaraDeviceDomainService {

    private static final Logger log = LoggerFactory.getLogger(LaCaraDeviceDomainService.class);

    @Autowired
    private LaCaraDeviceRepository laCaraDeviceRepository;

    @Autowired
    private SignLaCaraRepository signLaCaraRepository;

    @Autowired
    private LaCaraDeviceDalDomainMapper laCaraDeviceDalDomainMapper;

    /**
     * 添加设备
     * @param deviceCode 设备号
     * @param laCaraId 拉卡拉id
     */
    public void addDevice (String deviceCode, Long laCaraId) {
        Validate.notNull(deviceCode);
        Validate.notNull(laCaraId);
        // The signing record is loaded first because it must exist and it supplies the merchant id
        // for the new device.
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        if (signLaCara == null) {
            throw new SignLaCaraNotExistException();
        }
        // Device codes are checked across all devices, not only those under this record. Any count
        // above zero rejects the call before anything is written.
        Integer num = laCaraDeviceDalDomainMapper.countLaCaraDeviceBydeviceCode(deviceCode);
        if (num > 0) {
            throw new LaCaraDeviceExistedException();
        }
        // The creation and update timestamps both start as the current time.
        LaCaraDevice laCaraDevice = new LaCaraDevice(signLaCara.getMerchantId(), laCaraId, deviceCode, new Date(), new Date());
        laCaraDeviceRepository.save(laCaraDevice);
    }

    /**
     * 修改设备
     * @param deviceId 设备id
     * @param deviceCode 设备号
     */
    public void updataDevice (Long deviceId, String deviceCode) {
        Validate.notNull(deviceId);
        Validate.notNull(deviceCode);
        // Uniqueness is checked before the device lookup. A duplicate code therefore raises
        // LaCaraDeviceExistedException even when the device id does not exist. Any existing row
        // with this code, including this same device's own, rejects the change.
        Integer num = laCaraDeviceDalDomainMapper.countLaCaraDeviceBydeviceCode(deviceCode);
        if (num > 0) {
            throw new LaCaraDeviceExistedException();
        }
        LaCaraDevice laCaraDevice = laCaraDeviceRepository.fromId(new LaCaraDeviceId(deviceId));
        if (laCaraDevice == null) {
            throw new LaCaraDeviceNotExistException();
        }
        // The new code is applied to the loaded aggregate, and the aggregate is then persisted as
        // a whole.
        laCaraDevice.updateDevice(deviceCode);
        laCaraDeviceRepository.update(laCaraDevice);
    }

    /**
     * 删除设备
     * @param deviceId 设备id
     */
    public void deleteDevice (Long deviceId) {
        Validate.notNull(deviceId);
        // The lookup happens first so that an unknown id is reported by exception before delete is
        // called with the raw id.
        LaCaraDevice laCaraDevice = laCaraDeviceRepository.fromId(new LaCaraDeviceId(deviceId));
        if (laCaraDevice == null) {
            throw new LaCaraDeviceNotExistException();
        }
        laCaraDeviceRepository.delete(deviceId);
    }

}
