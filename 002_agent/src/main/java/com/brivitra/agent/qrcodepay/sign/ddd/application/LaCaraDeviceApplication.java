/*
 * Declares three POST endpoints to add, change and delete devices, each taking its own request
 * type and returning nothing.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.request.AddDeviceRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.DeleteDeviceRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.UpdataDeviceRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Joined with each method path, for example giving
 * /mobilepay-lacara-device-application/updata-device; clients must use the updata spelling exactly
 * as mapped.
 */
@RequestMapping("/mobilepay-lacara-device-application")
public interface LaCaraDeviceApplication {

    /**
     * 添加设备
     */
    @RequestMapping(value = "/add-device", method = RequestMethod.POST)
    void addDevice(AddDeviceRequest addDeviceRequest);

    /**
     * 修改设备
     */
    @RequestMapping(value = "/updata-device", method = RequestMethod.POST)
    void updataDevice(UpdataDeviceRequest updataDeviceRequest);

    /**
     * 删除设备
     */
    @RequestMapping(value = "/delete-device", method = RequestMethod.POST)
    void deleteDevice(DeleteDeviceRequest deleteDeviceRequest);

}
