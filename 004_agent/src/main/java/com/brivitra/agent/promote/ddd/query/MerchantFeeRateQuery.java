/*
 * Declares two POST endpoints that read a merchant's fee-rate settings, both driven by the same
 * SearchBasicSettingRequest.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;
import com.brivitra.agent.promote.ddd.query.request.SearchBasicSettingRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * searchBasicSetting yields one MerchantFeeRateSettingDTO, while searchSeniorSetting returns a
 * list of the same DTO type for the same request type, so one populated request object can feed
 * both calls.
 */
@RequestMapping("/business-merchant-feerate-query")
public interface MerchantFeeRateQuery {

    /**
     * 查询商户相关设置，基本设置
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-basic-setting",method = RequestMethod.POST)
    MerchantFeeRateSettingDTO searchBasicSetting(SearchBasicSettingRequest request);

    /**
     * 查询商户相关设置，高级设置
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-senior-setting",method = RequestMethod.POST)
    List<MerchantFeeRateSettingDTO> searchSeniorSetting(SearchBasicSettingRequest request);
}
