package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WXPayMerchantOrderDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessUniteDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderUniteDTO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @title: WXPayMerchantBusinessQuery
 */
@RequestMapping("/mobilepay-wx-pay-merchant-business-query")
public interface WXPayMerchantBusinessQuery {
    /**
     * 代理商条件查询微信间直连商户
     * @param condition
     * @return 返回await结果
     */
    @RequestMapping(value = "/search-agent-business",method = RequestMethod.POST)
    WXPayMerchantBusinessUniteDTO searchAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 代理商条件导出商户业务申请
     * @param condition
     * @return excel wb
     */
    @RequestMapping(value = "/export-agent-business",method = RequestMethod.POST)
    HSSFWorkbook exportAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 代理商条件查询微信间直连商户
     * @param condition
     * @return 返回await结果
     */
    @RequestMapping(value = "/search-sub-agent-business",method = RequestMethod.POST)
    WXPayMerchantBusinessUniteDTO searchSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 代理商条件导出商户业务申请
     * @param condition
     * @return excel wb
     */
    @RequestMapping(value = "/export-sub-agent-business",method = RequestMethod.POST)
    HSSFWorkbook exportSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 总部条件查询微信间直连商户
     * @param condition
     * @return 返回await结果
     */
    @RequestMapping(value = "/search-business",method = RequestMethod.POST)
    WXPayMerchantOrderUniteDTO searchBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 总部条件导出商户业务申请
     * @param condition
     * @return excel wb
     */
    @RequestMapping(value = "/export-business",method = RequestMethod.POST)
    HSSFWorkbook exportBusiness(WXPayMerchantBusinessQueryCondition condition);
    /**
     * 总部条件导出商户业务申请
     * @param condition
     * @return excel wb
     */
    @RequestMapping(value = "/export-business-his",method = RequestMethod.POST)
    HSSFWorkbook exportBusinessHis(WXPayMerchantBusinessQueryCondition condition);

    /**
     * 分拆微信回调结果
     * @param orderDto
     * @return
     */
    @RequestMapping(value = "/get-status-text",method = RequestMethod.POST)
    String getStatusText(WXPayMerchantOrderDTO orderDto);

}
