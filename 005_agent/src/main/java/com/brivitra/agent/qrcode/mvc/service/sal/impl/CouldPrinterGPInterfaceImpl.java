/*
 * Registers a printer by sending a form-encoded POST to the printer server's /addDevice endpoint.
 * The form carries the configured member code and the device number. The reply body is discarded,
 * and any RestClientException becomes a BaseException with code 005010.
 */
package com.brivitra.agent.qrcode.mvc.service.sal.impl;

import com.brivitra.agent.qrcode.mvc.service.sal.CouldPrinterGPInterface;
import com.brivitra.commons.exception.BaseException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Registers printers with the cloud printer server at {@code cloud.printer.url}.
 */
@Component
public class CouldPrinterGPInterfaceImpl implements CouldPrinterGPInterface {

    @Value("${cloud.printer.url}")
    private String printerUrl;

    /**
     * The trailing colon makes this property optional.
     */
    @Value("${cloud.printer.member-code:}")
    private String memberCode;

    private final RestTemplate restTemplate = new RestTemplate();

    @Override
    public void addDevice(String deviceNum) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("memberCode", memberCode);
        form.add("deviceNo", deviceNum);
        try {
            restTemplate.postForObject(printerUrl + "/addDevice", form, String.class);
        } catch (RestClientException e) {
            throw new BaseException("005010", "云打印机添加失败");
        }
    }
}
