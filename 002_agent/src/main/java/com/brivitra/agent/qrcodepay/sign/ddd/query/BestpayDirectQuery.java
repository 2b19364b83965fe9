package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayDirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.BestpayDirectQueryRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description : 翼支付直连商户查询
 */
@RequestMapping("/mobilepay-bestpay-direct-query")
public interface BestpayDirectQuery {

    /**
     * 查询翼支付直连商户信息通过城市ID
     * @param bestpayDirectQueryRequest 翼惠商户查询对象
     * @return 翼支付直连DTO
     */
    @RequestMapping(value = "/search-direct-list-by-region", method = RequestMethod.POST)
    List<BestpayDirectDTO> searchDirectListByRegion(BestpayDirectQueryRequest bestpayDirectQueryRequest);

}
