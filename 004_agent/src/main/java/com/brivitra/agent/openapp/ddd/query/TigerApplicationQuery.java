/*
 * Declares two paged POST searches of Tiger usage records, one over stores and one over goods.
 * Each has its own condition type and returns its own DTO type wrapped in PagingResult. Both sit
 * under the base path shared with the other openapp queries.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.TigerGoodsCondition;
import com.brivitra.agent.openapp.ddd.dal.condition.TigerStoreCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.TigerGoodsDTO;
import com.brivitra.agent.openapp.ddd.dal.dto.TigerStoreDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The sub-paths below must not clash with those declared under the same base path by the merchant
 * and open-application queries.
 */
@RequestMapping("/business-openapp-query")
public interface TigerApplicationQuery {

    /**
     * 虎门商铺使用记录分页查询
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-tiger-store-application-page",method = RequestMethod.POST)
    PagingResult<TigerStoreDTO> searchTigerStoreApplicationPage(TigerStoreCondition condition);

    /**
     * 虎门商品使用记录分页查询
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-tiger-goods-application-page",method = RequestMethod.POST)
    PagingResult<TigerGoodsDTO> searchTigerGoodsApplicationPage(TigerGoodsCondition condition);


}
