/*
 * Declares the category lookups used in merchant sign-up. List queries take a QueryFulllistRequest
 * and return CategoryDTO lists, one detail lookup returns a WXCategoryDetailDTO, and the name
 * lookups return a plain String. Three endpoints share QueryFulllistRequest and two share
 * QueryFullNameRequest, so a field added to either request type reaches every endpoint that takes
 * it. The full-list and full-name endpoints each have a paired -new path with the same request and
 * return types. At the call site the two variants differ only in which method, and so which path,
 * is invoked.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXCategoryDetailDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryFullNameRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryFulllistRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryNameRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryWxCatetoryDetailRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every path below is prefixed with /mobilepay-category-query and mapped to POST only, so a GET to
 * the same URL is not matched by these mappings.
 */
@RequestMapping("/mobilepay-category-query")
public interface CategoryQuery {

    /**
     * 获取微信二级类目
     * @param queryFulllistRequest
     * @return
     */
    @RequestMapping(value = "/query-with-full-list", method = RequestMethod.POST)
    List<CategoryDTO> queryWithFullList(QueryFulllistRequest queryFulllistRequest);

    /**
     * 获取微信类目详情
     * @param queryWxCatetoryDetailRequest
     * @return
     */
    @RequestMapping(value = "/query-wx-catetory-detail", method = RequestMethod.POST)
    WXCategoryDetailDTO queryWXCatetoryDetail(QueryWxCatetoryDetailRequest queryWxCatetoryDetailRequest);

    /**
     * 获取类目全名
     * @param queryFullNameRequest
     * @return
     */
    @RequestMapping(value = "/query-full-name", method = RequestMethod.POST)
    String queryFullName(QueryFullNameRequest queryFullNameRequest);

    /**
     * 根据行业编号获取行业名称
     * @param queryNameRequest
     * @return
     */
    @RequestMapping(value = "/query-name", method = RequestMethod.POST)
    String queryName(QueryNameRequest queryNameRequest);

    /**
     * 查询行业类目
     * @param queryFulllistRequest
     * @return
     */
    @RequestMapping(value = "/search-industry-category-unified", method = RequestMethod.POST)
    List<CategoryDTO> searchIndustryCategoryList(QueryFulllistRequest queryFulllistRequest);


    /**
     * 获取类目集合
     * @param queryFulllistRequest
     * @return
     */
    @RequestMapping(value = "/query-with-full-list-new", method = RequestMethod.POST)
    List<CategoryDTO> queryWithFullListNew(QueryFulllistRequest queryFulllistRequest);

    /**
     * 获取类目全称
     * @param queryFullNameRequest
     * @return
     */
    @RequestMapping(value = "/query-full-name-new", method = RequestMethod.POST)
    String queryFullNameNew(QueryFullNameRequest queryFullNameRequest);
}
