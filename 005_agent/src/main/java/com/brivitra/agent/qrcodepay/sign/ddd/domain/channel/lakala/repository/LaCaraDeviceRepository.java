/*
 * Moves LaCaraDevice entities to and from stored rows through InLaCaraDeviceMapper. fromId loads a
 * row by primary key and converts it into an entity. update and save convert in the other
 * direction using BeanUtils property copying. delete removes a row by its raw Long key.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.LaCaraDeviceNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.LaCaraDevice;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.LaCaraDeviceId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InLaCaraDeviceMapper;
import com.brivitra.partner.platform.model.InLaCaraDevice;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 拉卡拉-商户设备表
 */
@Deprecated
@Component
public class LaCaraDeviceRepository implements Repository<LaCaraDevice, LaCaraDeviceId> {

    private InLaCaraDeviceMapper inLaCaraDeviceMapper;

    @Autowired
    public LaCaraDeviceRepository(InLaCaraDeviceMapper inLaCaraDeviceMapper) {
        this.inLaCaraDeviceMapper = inLaCaraDeviceMapper;
    }

    @Override
    public LaCaraDevice fromId(LaCaraDeviceId laCaraDeviceId) {
        // Validate.notNull throws NullPointerException with this message for a null id; a missing
        // row becomes LaCaraDeviceNotExistException rather than a null result.
        Validate.notNull(laCaraDeviceId,"拉卡拉设备id不能为空");
        InLaCaraDevice inLaCaraDevice = inLaCaraDeviceMapper.selectByPrimaryKey(laCaraDeviceId.getId());
        if (inLaCaraDevice == null) {
            throw new LaCaraDeviceNotExistException();
        }
        LaCaraDevice laCaraDevice = convertToDomain(inLaCaraDevice);
        // convertToDomain does not carry the row id, so the requested id is attached here.
        laCaraDevice.setId(laCaraDeviceId);
        return laCaraDevice;
    }

    @Override
    public void update(LaCaraDevice laCaraDevice) {
        InLaCaraDevice inLaCaraDevice = convertToInEntity(laCaraDevice);
        inLaCaraDeviceMapper.updateByPrimaryKeySelective(inLaCaraDevice);
    }

    @Override
    public void save(LaCaraDevice laCaraDevice) {
        InLaCaraDevice inLaCaraDevice = new InLaCaraDevice();
        // copyProperties copies each property that is readable on the device and writable on the
        // row when the names and types match.
        BeanUtils.copyProperties(laCaraDevice,inLaCaraDevice);
        inLaCaraDeviceMapper.insert(inLaCaraDevice);
    }

    public void delete(Long id) {
        inLaCaraDeviceMapper.deleteByPrimaryKey(id);
    }

    private LaCaraDevice convertToDomain(InLaCaraDevice inLaCaraDevice){
        return new LaCaraDevice(inLaCaraDevice.getMerchantId(),
                inLaCaraDevice.getSignLaCaraId(),
                inLaCaraDevice.getDeviceCode(),
                inLaCaraDevice.getCreateTime(),
                inLaCaraDevice.getUpdateTime());
    }

    private InLaCaraDevice convertToInEntity(LaCaraDevice laCaraDevice){
        // update addresses the row by this id, so a device without one fails here with
        // NullPointerException before any copying.
        Validate.notNull(laCaraDevice.getId());
        InLaCaraDevice inLaCaraDevice = new InLaCaraDevice();
        BeanUtils.copyProperties(laCaraDevice,inLaCaraDevice);
        // The domain id is a LaCaraDeviceId wrapper, so the Long inside it is set on the row
        // explicitly after the copy.
        inLaCaraDevice.setId(laCaraDevice.getId().getId());
        return inLaCaraDevice;
    }
}
