package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.AliPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.AliMerchantStatusDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.AliPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantRegionInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetCateDetailRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetCategoryNameRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetCityCodeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetCityNameRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetRejectReasonRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetShopTypeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchInfoByMerchantIdRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description :阿里商户入驻
 */
@RequestMapping("/mobilepay-ali-pay-merchant-query")
public interface AliPayMerchantQuery {

    /**
     * 分页
     * @param aliPayMerchantQueryCondition 阿里商户查询对象
     * @return 阿里商户列表DTO
     */
    @RequestMapping(value = "/search-for-page", method = RequestMethod.POST)
    PagingResult<AliPayMerchantListDTO> searchForPage(AliPayMerchantQueryCondition aliPayMerchantQueryCondition);


    /**
     * 子代理查询阿里入驻分页信息
     * @param aliPayMerchantQueryCondition
     * @return
     */
    @RequestMapping(value = "/search-sub-agent-ali-pay-merchant-for-page", method = RequestMethod.POST)
    PagingResult<AliPayMerchantListDTO> searchSubAgentAliPayMerchantForPage(AliPayMerchantQueryCondition aliPayMerchantQueryCondition);

    /**
     * 查询阿里入驻信息通过id
     * @param aliPayAgentQueryMerchantCondition 阿里商户查询对象
     * @return 阿里商户查询DTO
     */
    @RequestMapping(value = "/search-info-by-id", method = RequestMethod.POST)
    AliPayMerchantInfoDTO searchInfoById(AliPayAgentQueryMerchantCondition aliPayAgentQueryMerchantCondition);

    /**
     * 获取城市名称
     * @param getCityNameRequest
     * @return
     */
    @RequestMapping(value = "/get-city-name", method = RequestMethod.POST)
    String getCityName(GetCityNameRequest getCityNameRequest);

    /**
     * 获取类目名称
     * @param getCategoryNameRequest
     * @return
     */
    @RequestMapping(value = "/get-category-name", method = RequestMethod.POST)
    String getCategoryName(GetCategoryNameRequest getCategoryNameRequest);

    /**
     * 获取类目详情
     * @param getCateDetailRequest
     * @return
     */
    @RequestMapping(value = "/get-cate-detail", method = RequestMethod.POST)
    AliCategoryDetailInfoDTO getCateDetail(GetCateDetailRequest getCateDetailRequest);

    /**
     * 获取城市编号
     * @param getCityCodeRequest 城市编号信息
     * @return 商户地区信息DTO
     */
    @RequestMapping(value = "/get-city-code", method = RequestMethod.POST)
    List<MerchantRegionInfoDTO> getCityCode(GetCityCodeRequest getCityCodeRequest);

    /**
     * 获取商户类型信息
     * @param getShopTypeRequest
     * @return
     */
    @RequestMapping(value = "/get-shop-type", method = RequestMethod.POST)
    List<AliCategoryDetailInfoDTO> getShopType(GetShopTypeRequest getShopTypeRequest);

    /**
     * 获取支付宝应用信息
     * @return
     */
    @RequestMapping(value = "/get-isv", method = RequestMethod.POST)
    List<AliISVDTO> getISV();

    /**
     * 通过商户id查询信息
     * @param searchInfoByMerchantIdRequest
     * @return
     */
    @RequestMapping(value = "/search-info-by-merchantid", method = RequestMethod.POST)
    AliMerchantStatusDTO searchInfoByMerchantId(SearchInfoByMerchantIdRequest searchInfoByMerchantIdRequest);

    /**
     * 获取驳回理由
     * @param getRejectReasonRequest
     * @return
     */
    @RequestMapping(value = "/get-reject-reason", method = RequestMethod.POST)
    RejectReasonDto getRejectReason(GetRejectReasonRequest getRejectReasonRequest);
}
