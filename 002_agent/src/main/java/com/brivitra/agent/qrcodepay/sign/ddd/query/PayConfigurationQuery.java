package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.PayConfigurationQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PayConfigurationDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description: 支付通道设置查询
 */
@RequestMapping("/mobilepay-pay-configuration-query")
public interface PayConfigurationQuery {

    /**
     * 查询支付通道配置列表
     * @param condition
     * @return
     */
    @RequestMapping(value = "/query-pay-cofiguration-list", method = RequestMethod.POST)
    PagingResult<PayConfigurationDTO> queryPayCofigurationList(PayConfigurationQueryCondition condition);

}
