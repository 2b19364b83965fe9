/*
 * Exposes three GET endpoints, each behind @Login, that trigger pay-channel conversion work on an
 * injected application service. One is a batch run whose result is serialized to a JSON string
 * with fastjson. Another is a single-merchant run driven by a merchant id and three location query
 * parameters. The last is a switch call. The controller keeps no state and does nothing beyond
 * delegating and, for the batch, serializing the result.
 */
package com.brivitra.agent.patch.web.controller;

import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMybank2LklApplication;
import com.alibaba.fastjson.JSON;
import com.brivitra.agent.base.web.interceptor.Login;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付配置转换补丁
 */

@RestController
@RequestMapping("/patch/pay-channel-transfer")
public class PayChannelTransferController {

    @Autowired
    private SignMybank2LklApplication application;

    @GetMapping("/batch")
    @Login
    @ResponseBody
    public String batchTransfer() {
        return JSON.toJSONString(application.execute());
    }

    //单个补丁
    @GetMapping("/one")
    @Login
    @ResponseBody
    public String transfer(@RequestParam Long merchantId, @RequestParam String province, @RequestParam String city, @RequestParam String district) {
        return application.executeOne(merchantId, province, city, district);
    }

    @GetMapping("/switch")
    @Login
    @ResponseBody
    public Boolean switchPayChannel() {
        application.transferPayConf();
        // Returns true whenever transferPayConf returns without throwing; any exception propagates
        // out of the handler instead.
        return true;
    }
}
