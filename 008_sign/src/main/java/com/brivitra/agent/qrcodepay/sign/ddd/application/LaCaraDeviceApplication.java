/*
 * Thin Spring service that passes device add, update and delete calls straight to
 * LaCaraDeviceDomainService. No transaction is declared on the class or its methods.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.LaCaraDeviceDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LaCaraDeviceApplication{

    @Autowired
    private LaCaraDeviceDomainService laCaraDeviceDomainService;

    /**
     * The device code comes first and the owner id second, whereas updataDevice takes the device
     * id first.
     */
    public void addDevice(String deviceCode,Long laCaraId){

        laCaraDeviceDomainService.addDevice(deviceCode, laCaraId);
    }

    public void updataDevice(Long deviceId,String deviceCode){

        laCaraDeviceDomainService.updataDevice(deviceId,deviceCode);
    }

    public void deleteDevice(Long deviceId){

        laCaraDeviceDomainService.deleteDevice(deviceId);
    }
}
