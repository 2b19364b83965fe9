/*
 * Result of the pay-order summary query: paging, a row list and one overall summary.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto;

import com.brivitra.agent.common.Page;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.PayOrderAllInfo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderAllSearchResult {

    /**
     * The all-args constructor follows field order (page, list, summary), so reordering fields
     * changes its signature.
     */
    private Page page;

    private List<PayOrderAllInfo> payOrderAllInfos;

    private PayOrderAllInfo payOrderAllInfo;
}
