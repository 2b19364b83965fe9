package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.WXPayOrderQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderQueryDTO;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @title: WXPayOrderQuery
 */
@RequestMapping("/mobilepay-wx-pay-order-query")
public interface WXPayOrderQuery {
    /**
     * 总部按条件查询微信账单
     * @param condition
     * @return
     */
    @RequestMapping(value = "/query-wx-pay-order-list",method = RequestMethod.POST)
    WXPayOrderQueryDTO queryWXPayOrderList(WXPayOrderQueryCondition condition);
    /**
     * 总部按条件查询微信账单
     * @param condition
     * @return
     */
    @RequestMapping(value = "/query-wx-pay-order-list-his",method = RequestMethod.POST)
    WXPayOrderQueryDTO queryWXPayOrderListHis(WXPayOrderQueryCondition condition);
}
