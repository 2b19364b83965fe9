/*
 * Holds the pay-order summary export result: one overall summary plus per-day rows, with accessors
 * generated by Lombok.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.PayOrderAllInfo;
import lombok.Data;

import java.util.List;

@Data
public class PayOrderAllExportResult {

    /**
     * 汇总数据
     */
    private PayOrderAllInfo payOrderAllInfo;

    /**
     * 每日汇总数据
     */
    private List<PayOrderAllInfo> payOrderAllInfos;
}
