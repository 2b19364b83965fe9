/*
 * Deprecated application service that forwards device add, update and delete calls unchanged to
 * LaCaraDeviceDomainService, with no validation or @Transactional boundary of its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.LaCaraDeviceDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述:拉卡拉设备
 *
 */
@Deprecated
@Service("laCaraDeviceApplication")
public class LaCaraDeviceApplication {

    @Autowired
    private LaCaraDeviceDomainService laCaraDeviceDomainService;

    /**
     * 增加拉卡拉服务商对应的激活模式的设备
     * @param partnerNo
     * @param laCaraId
     */
    public void addDevice(String partnerNo, Long laCaraId) {

        // Arguments pass straight through in the same order; nothing is checked here, so null
        // handling rests with the domain service.
        laCaraDeviceDomainService.addDevice(partnerNo,laCaraId);

    }

    /**
     * 修改拉卡拉服务商对应商户的激活码
     */
    public void updataDevice(Long id,String partnerNo) {

        // The parameter order differs from addDevice: the id comes first, then partnerNo.
        laCaraDeviceDomainService.updataDevice(id,partnerNo);

    }

    /**
     * 删除拉卡拉服务商对应商户的激活码
     */
    public void deleteDevice(Long id) {

        laCaraDeviceDomainService.deleteDevice(id);

    }

}
