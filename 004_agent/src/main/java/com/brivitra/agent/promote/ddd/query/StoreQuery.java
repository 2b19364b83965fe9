/*
 * Declares the store lookup endpoints as a Spring request-mapping interface. Each method pairs a
 * POST path under the type-level prefix with one request or condition object and a result type.
 * Side by side are paged store lists, name-and-id searches, single-store lookups by different
 * keys, and region lookups for provinces, cities, area names and districts. The methods share no
 * state and need no call order; this interface fixes only routes, inputs and result types.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.StoreListCondition;
import com.brivitra.agent.promote.ddd.dal.condition.StoreNameAndIdCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AppStoreNameAndIdDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RegionalDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RegionalInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.StoreInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.StoreListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.StoreNameAndIDListDTO;
import com.brivitra.agent.promote.ddd.query.condition.StoreCityNameCondition;
import com.brivitra.agent.promote.ddd.query.dto.AppStoreInfoDTO;
import com.brivitra.agent.promote.ddd.query.dto.RegionalListInfoDTO;
import com.brivitra.agent.promote.ddd.query.request.AppStoreInfoRequest;
import com.brivitra.agent.promote.ddd.query.request.FromAliInfoRequest;
import com.brivitra.agent.promote.ddd.query.request.FromAreaNameRequest;
import com.brivitra.agent.promote.ddd.query.request.FromCityListRequest;
import com.brivitra.agent.promote.ddd.query.request.FromStoreListRequest;
import com.brivitra.agent.promote.ddd.query.request.MerchantIdAndStoreNoRequest;
import com.brivitra.agent.promote.ddd.query.request.MerchantIdAndStoreRequest;
import com.brivitra.agent.promote.ddd.query.request.ObtainDistrictRequest;
import com.brivitra.agent.promote.ddd.query.request.StoreApiInfoRequest;
import com.brivitra.agent.promote.ddd.query.request.StoreInfoRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import net.sf.json.JSONObject;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Joined to each method path below, so the first route resolves to
 * /business-store-query/store-list; changing this prefix moves all sixteen routes at once.
 */
@RequestMapping(value = "/business-store-query")
public interface StoreQuery {
    /**
     * Shares StoreListCondition and PagingResult<StoreListDTO> with appStoreList, so a change to
     * either type affects both routes.
     */
    @RequestMapping(value = "/store-list", method = RequestMethod.POST)
    PagingResult<StoreListDTO> storeList(StoreListCondition condition);

    /**
     * Same input and output types as storeList; at this level only the route differs, so any
     * difference in filtering comes from the implementation.
     */
    @RequestMapping(value = "/app-store-list", method = RequestMethod.POST)
    PagingResult<StoreListDTO> appStoreList(StoreListCondition condition);

    /**
     * One of five methods here that return a single StoreInfoDTO, each from a different request
     * type: this one, storeApiInfo, fromMerchantIdAndStoreNo, fromAaiInfoById and
     * fromMerchantIdAndStoreId.
     */
    @RequestMapping(value = "/store-info", method = RequestMethod.POST)
    StoreInfoDTO storeInfo(StoreInfoRequest req);

    /**
     * Same result type as storeInfo but its own request type, so the two inputs can change
     * independently.
     */
    @RequestMapping(value = "/store-api-info", method = RequestMethod.POST)
    StoreInfoDTO storeApiInfo(StoreApiInfoRequest req);

    /**
     * Returns a plain list rather than a page, so the condition alone bounds how many entries come
     * back.
     */
    @RequestMapping(value = "/search-store-name-id", method = RequestMethod.POST)
    List<StoreNameAndIDListDTO> searchStoreNameAndId(StoreNameAndIdCondition condition);

    /**
     * Takes the same condition as searchStoreNameAndId but returns AppStoreNameAndIdDTO elements
     * instead of StoreNameAndIDListDTO.
     */
    @RequestMapping(value = "/app-search-store-name-id", method = RequestMethod.POST)
    List<AppStoreNameAndIdDTO> appSearchStoreNameAndId(StoreNameAndIdCondition condition);

    /**
     * Single-store lookup driven by MerchantIdAndStoreNoRequest; fromMerchantIdAndStoreId below
     * returns the same DTO from MerchantIdAndStoreRequest.
     */
    @RequestMapping(value = "/from-merchant-store-no", method = RequestMethod.POST)
    StoreInfoDTO fromMerchantIdAndStoreNo(MerchantIdAndStoreNoRequest req);

    /**
     * The route uses the aai spelling of the method name, while the parameter type is
     * FromAliInfoRequest; clients address it only by the path string.
     */
    @RequestMapping(value = "/from-aai-info-by-id", method = RequestMethod.POST)
    StoreInfoDTO fromAaiInfoById(FromAliInfoRequest req);
    @RequestMapping(value = "/from-merchant-store-id", method = RequestMethod.POST)
    StoreInfoDTO fromMerchantIdAndStoreId(MerchantIdAndStoreRequest req);

    /**
     * The path is spelled from-stroe-list, unlike the method name, and clients must send exactly
     * that string; it returns full StoreInfoDTO records as an unpaged list.
     */
    @RequestMapping(value = "/from-stroe-list", method = RequestMethod.POST)
    List<StoreInfoDTO> fromStoreList(FromStoreListRequest req);

    /**
     * Takes no argument, so callers cannot narrow the result; fromCityList returns the same
     * RegionalDTO element type, narrowed by its request.
     */
    @RequestMapping(value = "/from-province-list", method = RequestMethod.POST)
    List<RegionalDTO> fromProvinceList();

    @RequestMapping(value = "/from-city-list", method = RequestMethod.POST)
    List<RegionalDTO> fromCityList(FromCityListRequest req);

    /**
     * Returns a single RegionalInfoDTO rather than a list of RegionalDTO like its neighbours.
     */
    @RequestMapping(value = "/from-area-name", method = RequestMethod.POST)
    RegionalInfoDTO fromAreaName(FromAreaNameRequest req);

    /**
     * The result is an untyped net.sf.json JSONObject, so its keys are not checked at compile time
     * and callers read them by name; the route is search-city-store-name, while the method is
     * spelled searchCityhStoreName.
     */
    @RequestMapping(value = "/search-city-store-name", method = RequestMethod.POST)
    JSONObject searchCityhStoreName(StoreCityNameCondition condition);

    /**
     * Returns RegionalListInfoDTO, a different result type from the RegionalDTO lists above.
     */
    @RequestMapping(value = "/obtain-district", method = RequestMethod.POST)
    RegionalListInfoDTO obtainDistrict(ObtainDistrictRequest req);

    /**
     * App-side single-store lookup that returns AppStoreInfoDTO instead of StoreInfoDTO.
     */
    @RequestMapping(value = "/app-store-info", method = RequestMethod.POST)
    AppStoreInfoDTO appStoreInfo(AppStoreInfoRequest request);

}
