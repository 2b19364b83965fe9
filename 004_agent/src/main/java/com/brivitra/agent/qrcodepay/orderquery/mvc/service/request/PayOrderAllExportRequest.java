/*
 * Wraps the all-orders search condition for an export run; that condition is the only field kept.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.OutputStream;

/**
 * @Description 全部订单导出
 */
@NoArgsConstructor
@Data
public class PayOrderAllExportRequest {
    /**查询对象*/
    private PayOrderAllSearch payOrderAllSearch;

    /**
     * Assigns the search condition from the first argument.
     */
    public PayOrderAllExportRequest(PayOrderAllSearch payOrderAllSearch, OutputStream out) {
        this.payOrderAllSearch = payOrderAllSearch;
    }
}
