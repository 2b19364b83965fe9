/*
 * Serves two logged-in, permission-checked endpoints under /pay-configuration: a paged list of
 * merchant payment configurations for the current user's agent, and an update of one merchant's
 * configuration. Listing copies the request's page into a Page, builds a query condition from that
 * page, the merchant name and the session user's agentId, then converts the returned DTOs into
 * responses and packs them together with the page. The update wraps the session manager id, the
 * raw configuration JSON and the merchant id in a PayConfigurationCommand for
 * PayConfigurationApplication.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.qrcodepay.sign.ddd.application.PayConfigurationApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PayConfigurationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.PayConfigurationQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.PayConfigurationQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.PayConfigurationRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.PayConfigurationResponse;
import com.brivitra.commons.request.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *    支付配置
 */
@RestController
@RequestMapping("/pay-configuration")
public class PayConfigurationController extends BaseController{

    @Autowired
    private PayConfigurationQuery payConfigurationQuery;

    @Autowired
    private PayConfigurationApplication payConfigurationApplication;

    /**
     * 获取商户支付配置列表
     * @param httpSession
     * @param payConfigurationRequest
     * @return
     */
    @RequestMapping(value = {"/list"}, produces = "application/json")
    @ResponseBody
    @Login
    @Permissions({"121001"})
    public Response selectBestpayMchList(HttpSession httpSession, @RequestBody PayConfigurationRequest payConfigurationRequest) {
        //定义页面
        Page page = new Page();
        // Page supplies pageNO and everyPageCount below; they are filled only from properties with
        // matching names on the request's page object.
        BeanUtils.copyProperties(payConfigurationRequest.getPage(),page);
        //设置查询条件
        PayConfigurationQueryCondition payConfigurationQueryCondition = new PayConfigurationQueryCondition();
        payConfigurationQueryCondition.setPageNumber(page.getPageNO());
        payConfigurationQueryCondition.setPageSize(page.getEveryPageCount());
        payConfigurationQueryCondition.setMerchantName(payConfigurationRequest.getMerchantName());
        // The agent scope comes from the session user rather than from the request, so the list is
        // limited to that user's agent.
        payConfigurationQueryCondition.setAgentId(getUser(httpSession).getAgentId());
        //分页查询支付配置
        PagingResult<PayConfigurationDTO> pagingResult = payConfigurationQuery.queryPayCofigurationList(payConfigurationQueryCondition);
        //获取分页数据
        List<PayConfigurationDTO> items = pagingResult.getItems();
        // Uses the project's BeanUtils, not the imported Spring one, because convertCollection
        // lives there; the third argument is passed as null.
        List<PayConfigurationResponse> dataList = com.brivitra.agent.base.web.common.BeanUtils.convertCollection(items, PayConfigurationResponse.class, null);
        //用于返回
        return ResponseUtils.successPage(page, pagingResult, "payConfigurationList", dataList);
    }

    @RequestMapping(value = {"/modify"}, produces = "application/json")
    @ResponseBody
    @Login
    @Permissions({"121002"})
    public Response modifyPayMerchantConfAgent(HttpSession httpSession,String payMerchantConfJson,Long merchantId){
        // payMerchantConfJson and merchantId bind from request parameters rather than a body, and
        // the JSON string is passed on as a raw string with no checks in this method.
        PayConfigurationCommand payConfigurationCommand=new PayConfigurationCommand();
        payConfigurationCommand.setManagerId(getManagerId(httpSession));
        payConfigurationCommand.setPayMerchantConfInfo(payMerchantConfJson);
        payConfigurationCommand.setMerchantId(merchantId);
        payConfigurationApplication.payConfiguration(payConfigurationCommand);
        return ResponseUtils.success();
    }
}
