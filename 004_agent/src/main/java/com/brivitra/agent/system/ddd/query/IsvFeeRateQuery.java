/*
 * Declares the fee-rate read endpoints under /business-isv-fee-rate-query. The basic setting comes
 * back as one IsvFeeRateSettingDTO and the senior settings as a list of the same DTO, each
 * selected by its own request object.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingDTO;
import com.brivitra.agent.system.ddd.query.request.SearchBasicSettingFeeRateRequest;
import com.brivitra.agent.system.ddd.query.request.SearchSeniorSettingRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Both methods are POST mappings, so a Feign caller sends each request argument as the body.
 */
@RequestMapping("/business-isv-fee-rate-query")
public interface IsvFeeRateQuery {

    /**
     * 查询基础设置
     */
    @RequestMapping(value = "/search-basic-setting", method = RequestMethod.POST)
    IsvFeeRateSettingDTO searchBasicSetting(SearchBasicSettingFeeRateRequest request);

    /**
     * 查询高级设置
     */
    @RequestMapping(value = "/search-senior-setting", method = RequestMethod.POST)
    List<IsvFeeRateSettingDTO> searchSeniorSetting(SearchSeniorSettingRequest request);

}
