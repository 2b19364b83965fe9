/*
 * Declares POST endpoints for WeChat pay merchants. Three single-merchant lookups all return
 * WXPayMerchantInfoDTO, keyed by merchant id, by a manager-side request or by record id. Two paged
 * listings, for an agent's own merchants and for its sub-agents' merchants, share
 * WXPayMerchantQueryCondition, and an Excel export uses that same condition. The remaining
 * endpoints fetch audit messages, a prorata value and a download URL. The export returns an
 * in-memory Apache POI HSSFWorkbook in the .xls format, so the caller receives the whole workbook
 * object rather than a file path.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.WXPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WXPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WXPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ProrataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.GetDownloadUrlRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.ManagerSearchInfoByMerchantIdRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryByIdWxRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryByMerchantIdWxRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchWXAuditMsgByWXPayMerchantIdRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @title: WXPayMerchantQuery
 */

@RequestMapping("/mobilepay-wx-pay-merchant-query")
public interface WXPayMerchantQuery {
    /**
     * 微信商户信息查询
     * @param request
     * @return 返回wx信息
     */
    @RequestMapping(value = "/query-by-merchantid",method = RequestMethod.POST)
    WXPayMerchantInfoDTO queryByMerchantId(QueryByMerchantIdWxRequest request);

    /**
     * 微信商户信息查询
     * @param request
     * @return 返回wx信息
     */
    @RequestMapping(value = "/manager-search-info-by-merchantid",method = RequestMethod.POST)
    WXPayMerchantInfoDTO managerSearchInfoByMerchantId(ManagerSearchInfoByMerchantIdRequest request);

    /**
     * 微信商户信息查询
     * @param request
     * @return 返回wx信息
     */
    @RequestMapping(value = "/query-by-id",method = RequestMethod.POST)
    WXPayMerchantInfoDTO queryById(QueryByIdWxRequest request);



    /**
     * 代理商条件查询微信间直连商户
     * @param condition
     * @return 返回await结果
     */
    @RequestMapping(value = "/search-for-page",method = RequestMethod.POST)
    PagingResult<WXPayMerchantListDTO> searchForPage(WXPayMerchantQueryCondition condition);

    /**
     * 代理商查询所属的下级代理商
     * @param condition
     * @return 返回await结果
     */
    @RequestMapping(value = "/search-sub-agent-wx-pay-merchant-for-page",method = RequestMethod.POST)
    PagingResult<WXPayMerchantListDTO> searchSubAgentWXPayMerchantForPage(WXPayMerchantQueryCondition condition);

    /**
     * 代理商条件导出商户进件列表
     * @param condition
     * @return excel wb
     */
    @RequestMapping(value = "/agent-export",method = RequestMethod.POST)
    HSSFWorkbook agentExport(WXPayMerchantQueryCondition condition);

    /**
     * 内部服务 获取商户审核信息
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-wx-audit-msg-by-wx-pay-merchantid",method = RequestMethod.POST)
    List<WXAuditMsgDTO> searchWXAuditMsgByWXPayMerchantId(
            SearchWXAuditMsgByWXPayMerchantIdRequest request
    );

    /**
     * Takes no arguments, so nothing in the request can vary the result by merchant or agent. It
     * returns a single ProrataDTO.
     */
    @RequestMapping(value = "/search-prorata",method = RequestMethod.POST)
    ProrataDTO searchProrata();

    /**
     * Returns the URL as a plain String rather than file content, unlike agentExport, which
     * returns the workbook itself.
     */
    @RequestMapping(value = "/get-download-url",method = RequestMethod.POST)
    String getDownloadUrl(GetDownloadUrlRequest request);
}
