/*
 * Returns work-order configuration: the pay entries and pay statuses on offer. Each is fetched by
 * its own query and set on one ConfigResponse, which is wrapped with the partner platform's
 * Response.success.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayEnterDTO;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayStatusDTO;
import com.brivitra.agent.system.ddd.query.OrderConfigQuery;
import com.brivitra.agent.system.web.response.ConfigResponse;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * <p>
 * 工单配置Controller
 * </p>
 */
@RestController
@RequestMapping("/config")
public class OrderConfigController extends BaseController {
    /**
     * Field-injected by Spring; this query service is the controller's only dependency.
     */
    @Autowired
    private OrderConfigQuery orderConfigQuery;

    /**
     * 查询配置信息(支付入口和支付状态)
     *
     * @return 响应实体
     */
    @RequestMapping(value = "/ticketing/info", produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response configTicketingInfo(HttpSession httpSession) {
        ConfigResponse configResponse = new ConfigResponse();
        // Both lookups take no arguments, so the result depends only on what the query service
        // returns.
        List<OpenPayEnterDTO> applyPayChannelDtos = orderConfigQuery.selectPayEntry();
        List<OpenPayStatusDTO> openPayStatusDTOS = orderConfigQuery.selectPayStatus();
        configResponse.setConfigPayCompleteStatus(openPayStatusDTOS);
        configResponse.setConfigPayEnter(applyPayChannelDtos);
        // Both lists are attached before wrapping, so the client receives pay entries and pay
        // statuses together in one body.
        return Response.success(configResponse);
    }


}
