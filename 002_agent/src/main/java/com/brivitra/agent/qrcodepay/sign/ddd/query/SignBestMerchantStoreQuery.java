/*
 * Declares store lookups for Bestpay merchants that all yield SignBestMerchantStoreDTO: two paged
 * list searches and one single-record detail lookup. The two list searches return the same
 * PagingResult type and differ only in path and request type. The second uses
 * SearchStoreListWithStoreNameRequest, whose name and path refer to a store name. The detail
 * lookup takes a FindBestPayStoreDTODetailRequest and returns one DTO rather than a page.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantStoreDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.FindBestPayStoreDTODetailRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchStoreListRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchStoreListWithStoreNameRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix applies to all three paths, and every method here is POST with its request object as
 * the only argument.
 */
@RequestMapping("/mobilepay-sign-best-merchant-store-query")
public interface SignBestMerchantStoreQuery {

    /**
     * 查询门店列表
     * @param searchStoreListRequest
     * @return
     */
    @RequestMapping(value = "/search-store-list", method = RequestMethod.POST)
    PagingResult<SignBestMerchantStoreDTO> searchStoreList(SearchStoreListRequest searchStoreListRequest);

    /**
     * 查询门店列表通过门店名称
     * @param searchStoreListWithStoreNameRequest
     * @return
     */
    @RequestMapping(value = "/search-store-list-with-store-name", method = RequestMethod.POST)
    PagingResult<SignBestMerchantStoreDTO> searchStoreListWithStoreName(SearchStoreListWithStoreNameRequest searchStoreListWithStoreNameRequest);


    /**
     * 获取门店的信息
     * @param findBestPayStoreDTODetailRequest
     * @return
     */
    @RequestMapping(value = "/find-best-pay-store-dto-detail", method = RequestMethod.POST)
    SignBestMerchantStoreDTO findBestPayStoreDTODetail(FindBestPayStoreDTODetailRequest findBestPayStoreDTODetailRequest);

}
