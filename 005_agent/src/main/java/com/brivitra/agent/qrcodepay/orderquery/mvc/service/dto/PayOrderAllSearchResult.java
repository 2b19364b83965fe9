/*
 * Holds what the all-orders query returns: paging, the matching order rows and one separate
 * PayOrderAllInfo. Lombok generates the accessors and both constructors, with arguments in field
 * order.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.PayOrderAllInfo;
import com.brivitra.commons.request.Page;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderAllSearchResult {

    private Page page;
    private List<PayOrderAllInfo> payOrderAllInfos;
    private PayOrderAllInfo payOrderAllInfo;

}
