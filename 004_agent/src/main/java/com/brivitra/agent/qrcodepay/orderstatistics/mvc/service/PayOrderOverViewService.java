/*
 * Declares the HTTP contract for transaction overview statistics. Every method is a POST under one
 * base path and takes a single request object. The merchant, channel and salesman paths return
 * lists of PayOrderOverView. The day and month paths both take OrderDayAgentRequest and return one
 * PayOrderOverView, and the three "more" paths return OrderDTO. Every method declares throws
 * Exception, so callers must handle or rethrow the checked exception.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.dto.PayOrderOverViewVo;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.OrderDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.PayOrderOverView;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderByChannelAgentMoreRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderByChannelAgentRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderByMerchantAgentMoreRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderByMerchantAgentRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderBySalesmanAgentMoreRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderBySalesmanAgentRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.OrderDayAgentRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request.PicOfAgentRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix is joined to each method's value. For example, the merchant endpoint becomes
 * "/business-pay-order-over-view-service/order-by-merchant-agent". Changing the prefix moves every
 * endpoint at once, so any implementation and any client built from these mappings must agree on
 * it.
 */
@RequestMapping("/business-pay-order-over-view-service")
public interface PayOrderOverViewService {

    /**
     * 交易总览 ------ 商户 代理商模块（机构与通道商户）
     */
    @RequestMapping(value = "/order-by-merchant-agent", method = RequestMethod.POST)
    List<PayOrderOverView> OrderByMerchantAgent(
                                    OrderByMerchantAgentRequest request
                            ) throws Exception;
        /**
        * 交易总览 ------ 渠道 代理商模块（机构与通道商户）
        */
        @RequestMapping(value = "/order-by-channel-agent", method = RequestMethod.POST)
        List<PayOrderOverView> OrderByChannelAgent(
                                        OrderByChannelAgentRequest request
                                ) throws Exception;
        /**
        * 交易总览 ------ 业务员 代理商模块（机构与通道商户）
        */
        @RequestMapping(value = "/order-by-salesman-agent", method = RequestMethod.POST)
        List<PayOrderOverView> OrderBySalesmanAgent(
                                        OrderBySalesmanAgentRequest request
                                ) throws Exception;
        /**
        * 日数据统计 ------ 代理商账号（机构）
        */
        @RequestMapping(value = "/order-day-agent", method = RequestMethod.POST)
        PayOrderOverView OrderDayAgent(
                                        OrderDayAgentRequest request
                                ) throws Exception;
        /**
        * 月数据统计 ------ 代理商账号（机构）
        */
        @RequestMapping(value = "/order-mon-agent", method = RequestMethod.POST)
        PayOrderOverView OrderMonAgent(
                                        OrderDayAgentRequest request
                                ) throws Exception;

    /**
     * Unlike its neighbours, this returns a single PayOrderOverViewVo rather than a list or
     * OrderDTO. Its path ends in "-a", so a client calling it must use exactly "/pic-of-agent-a"
     * under the base path.
     */
    @RequestMapping(value = "/pic-of-agent-a", method = RequestMethod.POST)
    PayOrderOverViewVo picOfAgent(PicOfAgentRequest request) throws Exception;
    /**
     * 代理商交易总览     机构通道商户统计
     */
    @RequestMapping(value = "/order-by-channel-agent-more", method = RequestMethod.POST)
    OrderDTO orderByChannelAgentMore(OrderByChannelAgentMoreRequest request) throws Exception;
    /**
     * 代理商交易总览 机构商户统计
     */
    @RequestMapping(value = "/order-by-merchant-agent-more", method = RequestMethod.POST)
    OrderDTO orderByMerchantAgentMore(OrderByMerchantAgentMoreRequest request) throws Exception;
    /**
     * 代理商交易总览 机构业务员统计
     */
    @RequestMapping(value = "/order-by-salesman-agent-more", method = RequestMethod.POST)
    OrderDTO orderBySalesmanAgentMore(OrderBySalesmanAgentMoreRequest request) throws Exception;

}
