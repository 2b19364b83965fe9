/*
 * Declares the product query endpoints under one base path. Each one is a POST that takes a filter
 * or request object and returns paged product or applet rows, one applet detail, or a list of
 * reject reasons. ProductQueryClient extends this interface, so the mappings here serve both the
 * implementing service and the Feign caller.
 */
package com.brivitra.agent.product.ddd.query;

import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.dal.dto.AppletProductDTO;
import com.brivitra.agent.product.ddd.dal.dto.CreditAppletProductDTO;
import com.brivitra.agent.product.ddd.dal.dto.ProductDTO;
import com.brivitra.agent.product.ddd.dal.dto.ScenicAppletDetailDto;
import com.brivitra.agent.product.ddd.dal.dto.ScenicAppletRejectReasonDto;
import com.brivitra.agent.product.ddd.query.request.ProductQueryByIdRequest;
import com.brivitra.agent.product.ddd.query.request.ProductQueryRejectRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-business-product-query")
public interface ProductQuery {


    /**
     * Both manage searches take the same ProductCondition and differ only in path and method name.
     * Any filtering difference between operator and facilitator therefore lives in the
     * implementation.
     */
    @RequestMapping(value = "/search-product-list-for-manage",method = RequestMethod.POST)
    PagingResult<ProductDTO> serchProductListForOperatorManage(ProductCondition productCondition);

    @RequestMapping(value = "/search-product-list-for-facilitator-manage",method = RequestMethod.POST)
    PagingResult<ProductDTO> serchProductListForFacilitatorManage(ProductCondition productCondition);

    @RequestMapping(value = "/wx-chcek-applet-list",method = RequestMethod.POST)
    PagingResult<AppletProductDTO> wxCheckAppletList(ProductCondition productCondition);

    @RequestMapping(value = "/credit-applet-list",method = RequestMethod.POST)
    PagingResult<CreditAppletProductDTO> creditAppletList(ProductCondition productCondition);

    @RequestMapping(value = "/get-detail-byid",method = RequestMethod.POST)
    ScenicAppletDetailDto getDetailById(ProductQueryByIdRequest productCondition);

    /**
     * Returns a plain List rather than a PagingResult, so the reasons come back unpaged.
     */
    @RequestMapping(value = "/get-audit-reject-msg",method = RequestMethod.POST)
    List<ScenicAppletRejectReasonDto> getAuditRejectMsg(ProductQueryRejectRequest request);

}
