/*
 * Pairs the all-orders search condition with a Page object for a paged order query.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.commons.page.Page;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 全部订单查询
 */
@NoArgsConstructor
@Data
public class PayOrderAllRequest {
    /**查询对象*/
    private PayOrderAllSearch payOrderAllSearch;

    /**
     * Set by the constructor or through the Lombok setter, and left null by the no-argument
     * constructor.
     */
    private Page page;

    public PayOrderAllRequest(PayOrderAllSearch payOrderAllSearch, Page page) {
        this.payOrderAllSearch = payOrderAllSearch;
        this.page = page;
    }
}
