package com.brivitra.agent.qrcode.mvc.service.sal;

/**
 * The cloud printer service: registers a printer device by its number.
 */
public interface CouldPrinterGPInterface {

    /**
     * 添加打印机设备
     * @param deviceNum 设备号
     */
    void addDevice(String deviceNum);
}
