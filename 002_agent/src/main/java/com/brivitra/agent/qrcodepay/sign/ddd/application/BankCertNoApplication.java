package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.request.BankCertNoCheckingRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 扫码授权签约系统 -- 选择卡类型接口
 * */
@RequestMapping("/mobilepay-bank-cert-no-application")
public interface BankCertNoApplication {

    /**
     * 选择卡类型接口
     * */
    @RequestMapping(value = "/bank-cert-no-checking", method = RequestMethod.POST)
    boolean bankCertNoChecking(BankCertNoCheckingRequest bankCertNoCheckingRequest);

}
