/*
 * Pages WeChat Pay orders through WXPayOrderCommonMapper: a count, the rows when the count is
 * positive, a totals object, and a Page. Its static page helper is shared with
 * WXPayMerchantBusinessQuery.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WXPayOrderCommonMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayOrderQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderCommonDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderQueryDTO;
import com.brivitra.partner.platform.common.basic.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信支付订单查询: 一页订单, 订单统计和分页信息。
 */
@Service
public class WXPayOrderQuery {

    @Autowired
    private WXPayOrderCommonMapper wxPayOrderCommonMapper;

    public WXPayOrderQueryDTO queryWXPayOrderList(WXPayOrderQueryCondition condition) {
        WXPayOrderQueryDTO dto = new WXPayOrderQueryDTO();
        Integer total = wxPayOrderCommonMapper.searchBusinessCount(condition);
        List<WXPayOrderCommonDTO> list = new ArrayList<>();
        // The count is an Integer that may be null; null counts as zero here and again in the Page
        // total.
        if (total != null && total > 0) {
            list = wxPayOrderCommonMapper.searchBusiness(condition);
        }
        dto.setAgentWXPayOrderCommons(list);
        // Totals are queried whatever the count is, so they are present even on an empty page.
        dto.setAgentWXPayOrderCommon(wxPayOrderCommonMapper.statisticsBusiness(condition));
        dto.setPage(page(condition.getPageNumber(), condition.getPageSize(), total == null ? 0 : total));
        return dto;
    }

    /**
     * Same query as queryWXPayOrderList; the history table is the same table here.
     */
    public WXPayOrderQueryDTO queryWXPayOrderListHis(WXPayOrderQueryCondition condition) {
        return queryWXPayOrderList(condition);
    }

    /**
     * Stores the three values as given, with no checking or derivation; for example, page 2, size
     * 20 and total 0 stay exactly that.
     */
    static Page page(int pageNumber, int pageSize, int totalCount) {
        Page page = new Page();
        page.setPageNumber(pageNumber);
        page.setPageSize(pageSize);
        page.setTotalCount(totalCount);
        return page;
    }
}
