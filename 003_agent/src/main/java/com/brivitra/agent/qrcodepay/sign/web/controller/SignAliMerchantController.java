/*
 * Spring REST endpoints for Alipay merchant signing, all under /app/alipay-apply, covering viewing
 * a merchant's signing status, submitting it for audit and reading its reject reason. Every read
 * goes through AliPayMerchantQuery keyed by merchant id, while the two submit endpoints first run
 * AliPayMerchantApplication.agentAudit with the current manager id and then re-read the status.
 * Endpoints with the same body differ only in URL and permission code, and share the private
 * helpers searchInformation and getRejectReason.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcodepay.sign.ddd.application.AliPayMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AgentAuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.AliPayMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliMerchantStatusDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.web.request.AliPayAuditRequest;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/alipay-apply")
public class SignAliMerchantController {
    /**
     * Read side, used by every endpoint to fetch status or reject-reason data.
     */
    @Autowired
    private AliPayMerchantQuery aliPayMerchantQuery;
    /**
     * Write side, called only by the two submit endpoints.
     */
    @Autowired
    private AliPayMerchantApplication application;

    /**
     * 隶属代理查看签约信息
     * @param merchantId 商户id
     * @return
     */
    @RequestMapping(value = "/signed-info-agent-its/{merchantId}",method = RequestMethod.POST)
    @Login
    @Permission("013001")
    public Response signedAgentInfo(@PathVariable Long merchantId){
        // Same result as signedSubAgentInfo; only the URL and the permission code differ.
        return searchInformation(merchantId);
    }

    /**
     * 隶属下级代理商查看签约信息
     * @param merchantId
     * @return
     */
    @RequestMapping(value = "/signed-info-sub-agent-its/{merchantId}",method = RequestMethod.POST)
    @Login
    @Permission("013002")
    public Response signedSubAgentInfo(@PathVariable Long merchantId){
        return searchInformation(merchantId);
    }

    /**
     * Shared by both signed-info endpoints, so a change here affects both; the DTO is wrapped as
     * returned, with no check on it.
     */
    private Response searchInformation(Long merchantId){
        AliMerchantStatusDTO dto = aliPayMerchantQuery.searchInfoByMerchantId(merchantId);
        return Response.success(dto);
    }


    /**
     * 隶属代理提交签约信息
     * @param params
     * @return
     */
    @RequestMapping(value = "/submit", method = RequestMethod.POST)
    @Login
    @Permission("013003")
    public Response agentAudit(@RequestBody AliPayAuditRequest params){
        // The manager id comes from the thread context, not the request body, so the command
        // records the logged-in caller whatever the client sends.
        Long managerId = ThreadContext.getManagerId();
        AgentAuditAliPayMerchantCommand command = new AgentAuditAliPayMerchantCommand(params.getMerchantId(),managerId);
        // The audit must run before the query below, so the returned status reflects it; if
        // agentAudit throws, no status is read or returned.
        application.agentAudit(command);
        AliMerchantStatusDTO dto = aliPayMerchantQuery.searchInfoByMerchantId(params.getMerchantId());
        return Response.success(dto);
    }


    /**
     * 提交审核消息
     * @param params 商户信息
     * @return 商户信息
     */
    @RequestMapping(value = "/manager-submit", method = RequestMethod.POST)
    @Login
    @Permission("013004")
    public Response auditInformation(@RequestBody AliPayAuditRequest params){
        // Same steps as agentAudit, including the same application call and command type; only the
        // URL and permission code differ.
        Long managerId = ThreadContext.getManagerId();
        AgentAuditAliPayMerchantCommand command = new AgentAuditAliPayMerchantCommand(params.getMerchantId(),managerId);
        application.agentAudit(command);
        AliMerchantStatusDTO dto = aliPayMerchantQuery.searchInfoByMerchantId(params.getMerchantId());
        return Response.success(dto);
    }


    /**
     * 代理商查看重来、业务员进件查看拒绝原因
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-reject-reason-agent-its/{merchantId}")
    @Login
    public Response getRejectReasonAgentIts(@PathVariable Long merchantId){
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 代理商审核自己的
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-reject-reason-agent-self/{id}")
    @Login
    public Response getRejectReasonAgentSelf(@PathVariable("id") Long merchantId){
        // The path variable is named id, so it is bound to merchantId explicitly.
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 下级查看我的拒绝原因
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-reject-reason-subAgent-its/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentIts(@PathVariable Long merchantId){
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 下级审核我的拒绝原因
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-reject-reason-subAgent-self/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentSelf(@PathVariable Long merchantId){
        return Response.success(getRejectReason(merchantId));
    }


    /**
     * Single path by which all four reject-reason endpoints get their data, so they always return
     * the same result for the same merchant id.
     */
    private RejectReasonDto getRejectReason(Long merchantId){
        return aliPayMerchantQuery.getRejectReason(merchantId);
    }
}
