/*
 * Exposes two endpoints under /pay-channel that list payment channels: either all of them, or
 * those tied to one merchant. Each handler asks PromotePayChannelQuery for DTOs, copies them into
 * PayChannelResponse objects with BeanUtils.convertCollection, and wraps the list in a success
 * Response.
 */
package com.brivitra.agent.qrcodepay.pay.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelDTO;
import com.brivitra.agent.qrcodepay.pay.ddd.query.PromotePayChannelQuery;
import com.brivitra.agent.qrcodepay.pay.web.response.PayChannelResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付渠道
 */
@RequestMapping("/pay-channel")
@RestController
public class PayChannelController extends BaseController {

    private final PromotePayChannelQuery promotePayChannelQuery;

    /**
     * Constructor injection lets the query field stay final.
     */
    @Autowired
    public PayChannelController(PromotePayChannelQuery promotePayChannelQuery) {
        this.promotePayChannelQuery = promotePayChannelQuery;
    }


    @RequestMapping("/list-all")
    public Response listAll() {
        List<PayChannelDTO> dtoList = promotePayChannelQuery.listAll();
         List<PayChannelResponse> channelList = BeanUtils.convertCollection(dtoList, PayChannelResponse.class);
        return ResponseUtils.success(channelList);
    }

    /**
     * With no method restriction, this mapping accepts any HTTP method; merchantId binds from the
     * request parameter of the same name, and because it is a Long, a missing parameter reaches
     * the query as null.
     */
    @RequestMapping("/list-merchant")
    public Response listMerchant(Long merchantId) {
        List<PayChannelDTO> dtoList = promotePayChannelQuery.listMerchant(merchantId);
        List<PayChannelResponse> channelList = BeanUtils.convertCollection(dtoList, PayChannelResponse.class);
        return ResponseUtils.success(channelList);
    }
}
