package com.brivitra.agent.product.ddd.application;

import com.brivitra.agent.product.ddd.application.command.SignZhimaRentDataCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 商户芝麻分租项目服务
 */
@RequestMapping(value = "/business-product-application")
public interface ZhimaRentApplication {

    /**
     * 签署芝麻分成协议
     * 注：1 保存商户信息 2 保存租机信息 3 保存租机开发产品编号 4 ISV上架商户
     *
     * @param command 封装商户绑定芝麻分成信息
     */
    @RequestMapping(value = "/save-update-rent-info", method = RequestMethod.POST)
    void saveOrUpdateZhimaRentInfo(SignZhimaRentDataCommand command);
}
