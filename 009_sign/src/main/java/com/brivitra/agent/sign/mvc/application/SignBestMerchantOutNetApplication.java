package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.request.BestOutRequest;
import com.brivitra.bestpay.BestPayGenerateResponse;
import com.brivitra.bestpay.response.SignBestAddIdentifyResponse;
import com.brivitra.bestpay.response.SignBestAddProdResponse;
import com.brivitra.bestpay.response.SignBestProdQueryResponse;
import com.brivitra.bestpay.response.SignBestQueryIdentifyResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityNameResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityResponse;
import com.brivitra.bestpay.response.SignBestQueryResponse;
import com.brivitra.bestpay.response.SignBestUpdateIdentifyResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  多渠道翼支付
 *
 */
@RestController
@RequestMapping("/best-outnet-application")
public interface SignBestMerchantOutNetApplication {

    /**
     * 翼支付检验手机号码
     */
    @RequestMapping(value = "/best-checkphone", method = RequestMethod.POST)
    SignBestQueryResponse checkPhoneNo(BestOutRequest request);

    /**
     * 翼支付所有的法人地址(省)
     */
    @RequestMapping(value = "/best-search-province", method = RequestMethod.POST)
    SignBestQueryProvinceCityResponse searchProvince(BestOutRequest request);

    /**
     * 翼支付所有的法人地址(市)
     */
    @RequestMapping(value = "/best-search-city", method = RequestMethod.POST)
    SignBestQueryProvinceCityResponse searchCity(BestOutRequest request);

    /**
     * 翼支付通过code查name
     */
    @RequestMapping(value = "/best-province-city", method = RequestMethod.POST)
    SignBestQueryProvinceCityNameResponse searchProvinceCity(BestOutRequest request);

    /**
     * 录入账号证件信息
     */
    @RequestMapping(value = "/best-add-identity", method = RequestMethod.POST)
    SignBestAddIdentifyResponse addIdentity(BestOutRequest request);

    /**
     * 根据手机号码查看证件信息
     */
    @RequestMapping(value = "/best-query-identity", method = RequestMethod.POST)
    SignBestQueryIdentifyResponse queryIdentity(BestOutRequest request);

    /**
     * 更新账号证件信息
     */
    @RequestMapping(value = "/best-update-identity", method = RequestMethod.POST)
    SignBestUpdateIdentifyResponse updateIdentity(BestOutRequest request);

    /**
     * 添加企业基本信息
     */
    @RequestMapping(value = "/best-add-baseinfo", method = RequestMethod.POST)
    BestPayGenerateResponse addBaseInfo(BestOutRequest request);

    /**
     * 企业开通产品
     */
    @RequestMapping(value = "/best-add-prod", method = RequestMethod.POST)
    SignBestAddProdResponse addProd(BestOutRequest request);

    /**
     * 查询企业基础产品信息状态
     */
    @RequestMapping(value = "/best-prod-query", method = RequestMethod.POST)
    SignBestProdQueryResponse prodQuery(BestOutRequest request);

    /**
     * 修改企业基本信息
     */
    @RequestMapping(value = "/best-update-baseinfo", method = RequestMethod.POST)
    BestPayGenerateResponse updateBaseInfo(BestOutRequest request);

}
