/*
 * Bundles one result page for order statistics: the paging data, an order search result and a list
 * of order overviews, with Lombok accessors and null fields left out of JSON.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto;

import com.brivitra.agent.base.web.request.Page;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderDTO {

    private Page page;
    private PayOrderAllSearchResult payOrderAllSearchResult;
    List<PayOrderOverView> payOrderOverViews;


}
