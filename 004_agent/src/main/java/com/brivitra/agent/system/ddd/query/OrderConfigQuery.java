/*
 * Declares the order-configuration read endpoints under /business-order-config-query. Two of them
 * take no arguments and feed dropdowns for opening payment, one for entries and one for statuses;
 * the third takes an OrderIsExceptionRequest and returns a String.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.OpenPayEnterDTO;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayStatusDTO;
import com.brivitra.agent.system.ddd.query.request.OrderIsExceptionRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-order-config-query")
public interface OrderConfigQuery {

    /**
     * 开通支付入口下拉列表查询
     */
    @RequestMapping(value = "/select-pay-entry", method = RequestMethod.POST)
    List<OpenPayEnterDTO> selectPayEntry();

    /**
     * 开通支付状态下拉列表查询
     */
    @RequestMapping(value = "/select-pay-status", method = RequestMethod.POST)
    List<OpenPayStatusDTO> selectPayStatus();

    /**
     * The result is a plain String, not a DTO or a boolean, so callers must compare or parse it as
     * text.
     */
    @RequestMapping(value = "/order-is-exception", method = RequestMethod.POST)
    String orderIsException(OrderIsExceptionRequest request);
}
