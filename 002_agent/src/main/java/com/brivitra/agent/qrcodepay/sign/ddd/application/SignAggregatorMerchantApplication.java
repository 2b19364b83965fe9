package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.request.MergeMyBankToAggregatorRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.QueryMerchantInfoRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.QuerySignAllMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.ChannelRate;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.MerchantSignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.Merchants;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignAllMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ChannelRateDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantAggregatorDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignStatusDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 兼容签约系统
 */
@RequestMapping("/mobilepay-sign-all-merchant-application")
public interface SignAggregatorMerchantApplication {

    /**
     * 查询商户列表
     */
    @RequestMapping(value = "/query-merchants-list", method = RequestMethod.POST)
    PagingResult<Merchants> queryMerchantsList(MerchantAggregatorDTO merchantQueryDTO);

    /**
     * 保存商户信息
     */
    @RequestMapping(value = "/merge-mch-info", method = RequestMethod.POST)
    int mergeMchInfo(SignAllMerchant signAllMerchant);

    /**
     * 商户入驻信息查询接口
     * */
    @RequestMapping(value = "/query-sign-all-merchant", method = RequestMethod.POST)
    SignAllMerchant querySignAllMerchant(QuerySignAllMerchant querySignAllMerchant);

    /**
     * 查询默认费率
     * */
    @RequestMapping(value = "/query-defualt-rate", method = RequestMethod.POST)
    ChannelRate queryDefualtRate(ChannelRateDTO channelRateDTO);

    /***
     * 更新费率
     */
    @RequestMapping(value = "/update-rate", method = RequestMethod.POST)
    int updateRate(ChannelRateDTO channelRateDTO);

    /**
     * 查询入驻状态
     */
    @RequestMapping(value = "/query-sign-status", method = RequestMethod.POST)
    MerchantSignStatus querySignStatus(MerchantSignStatusDTO merchantSignStatusDTO);

    /**
     * 查询商户信息
     */
    @RequestMapping(value = "/query-merchant-info", method = RequestMethod.POST)
    SignAllMerchant queryMerchantInfo(QueryMerchantInfoRequest queryMerchantInfoRequest);

    /**
     * 保存商户信息（mybank）
     */
    @RequestMapping(value = "/merge-mybank-to-aggregator", method = RequestMethod.POST)
    void mergeMyBankToAggregator(MergeMyBankToAggregatorRequest mergeMyBankToAggregatorRequest);

    /**
     * 保存商户信息（最优付）
     */
    @RequestMapping(value = "/merge-best-to-aggregator", method = RequestMethod.POST)
    void mergeBestToAggregator(SignBestMerchant signBestMerchant);

    /**
     * 提交mybank审核
     */
    @RequestMapping(value = "/submit-mybank", method = RequestMethod.POST)
    void submitMyBank(SignAllMerchant signAllMerchant);

}
