/*
 * Declares order-detail queries that all take one unannotated WXPayOrderQueryCondition: a count, a
 * page list, aggregate statistics and an export list.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayOrderQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderCommonDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderStatisticsDTO;

import java.util.List;

/**
 * 微信交易订单明细
 */
public interface WXPayOrderCommonMapper {

    Integer searchBusinessCount(WXPayOrderQueryCondition wxPayOrderQueryCondition);

    List<WXPayOrderCommonDTO> searchBusiness(WXPayOrderQueryCondition wxPayOrderQueryCondition);

    WXPayOrderStatisticsDTO statisticsBusiness(WXPayOrderQueryCondition wxPayOrderQueryCondition);

    /**
     * Returns the same row type as searchBusiness, but through its own statement, for export.
     */
    List<WXPayOrderCommonDTO> businessExport(WXPayOrderQueryCondition wxPayOrderQueryCondition);
}
