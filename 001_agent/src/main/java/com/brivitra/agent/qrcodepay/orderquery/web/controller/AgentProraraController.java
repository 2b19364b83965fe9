/*
 * Serves agent and sub-agent search, detail and export endpoints, plus an all-orders statistics
 * query and its export. The JSON handlers wrap AgentProraraService results in a Response. The
 * export handlers stream an .xls or .csv file straight into the HTTP response. Eight of the ten
 * handlers pass the manager id read from the session by getManagerId to the service; payOrderAll
 * and payOrderAllExport pass none. JSON handlers report any exception as error code 000001 instead
 * of throwing, while export handlers let failures propagate.
 */
package com.brivitra.agent.qrcodepay.orderquery.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.AgentProraraService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.agent.qrcodepay.orderquery.web.request.PayOrderAllForm;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.OrderDTO;

import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Title:订单查询</p>
 * <p>Description:订单查询</p>
 *
 */
@Controller
@RequestMapping("/business")
public class AgentProraraController extends BaseController{

    /**
     * Performs every query and export; the controller only adds the session manager id and shapes
     * the response.
     */
    @Autowired
    private AgentProraraService agentProraraService;


    /**
     * 业务员查询
     */
    @RequestMapping(value = "/agent-search",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2000")
    public Response searchAgentBusiness(HttpSession httpSession, @RequestBody AgentWXPayCountCommonVO vo){
        // Starts as a failed response, and success and data are set only after the service
        // returns. A thrown exception therefore leaves success false, with code 000001 and the
        // message from exceptionHandle.
        Response response = new Response(false);
        try {
            AgentWXPayCountCommonVO result = agentProraraService.searchAgent(getManagerId(httpSession),vo);

            response.setData(result);
            response.setSuccess(true);
        }catch (Exception e){
            response.setErr_code("000001");
            response.setErr_msg(this.exceptionHandle(e));
        }
        return response;
    }
    /**
     * 业务员详情
     */
    @RequestMapping(value = "/agent-detail-info",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2001")
    public Response searchAgentDetailBusiness(HttpSession httpSession,@RequestBody AgentWXPayCountCommonVO vo){
        Response response = new Response(false);
        try {
            AgentWXPayCountCommonVO result= agentProraraService.agentDetail(getManagerId(httpSession),vo);
            response.setData(result);
            response.setSuccess(true);
        }catch (Exception e){
            response.setErr_code("000001");
            response.setErr_msg(this.exceptionHandle(e));
        }
        return response;
    }
    /**
     * 业务员导出
     */
    @RequestMapping(value = "/agent/export",produces = "application/json")
    @Login
    @Permissions("2002")
    public void searchAgentBusinessExport(HttpSession httpSession,HttpServletResponse response,AgentWXPayCountCommonVO vo){
        try{
            // The VO is bound from request parameters, not a JSON body, because this handler has
            // no @RequestBody. Headers are added before the service writes anything, which the
            // servlet API requires: headers cannot change once the response is committed.
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            // The name's UTF-8 bytes are re-read as ISO-8859-1. The container writes header
            // strings as ISO-8859-1, so the header carries the raw UTF-8 bytes of the Chinese
            // name; .xls is appended unencoded.
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            agentProraraService.agentDetailExport(getManagerId(httpSession),out,vo);
        }catch (Exception e){
            // Failures are printed and rethrown. The service has already closed the stream, which
            // commits the response, so the client may still see a normal, empty download.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    /**
     * 业务明细导出
     */
    @RequestMapping(value = "/agent-detail/export",produces = "application/json")
    @Login
    @Permissions("2003")
    public void searchAgentDetailBusinessExport(HttpSession httpSession,HttpServletResponse response,AgentWXPayCountCommonVO vo){
        try{
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            // This and the agent export both call agentDetailExport with the same arguments, so
            // for equal parameters they yield the same file and differ only in the permission code
            // checked.
            agentProraraService.agentDetailExport(getManagerId(httpSession),out,vo);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    /**
     * 代理商下级代理商导出
     */
    @RequestMapping(value = "/sub-agent/export",produces = "application/json")
    @Login
    @Permissions("2006")
    public void searchSubAgentBusinessExport(HttpSession httpSession,HttpServletResponse response,AgentWXPayCountCommonVO vo){
        try{
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            // Same header setup as the agent exports, but the file is filled by
            // subAgentDetailExport.
            agentProraraService.subAgentDetailExport(getManagerId(httpSession),out,vo);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    /**
     * 业务员详情下级代理商导出
     */
    @RequestMapping(value = "/sub-agent-detail/export",produces = "application/json")
    @Login
    @Permissions("2007")
    public void searchSubAgentDetailExport(HttpSession httpSession,HttpServletResponse response,AgentWXPayCountCommonVO vo){
        // Only the permission code distinguishes this handler from searchSubAgentBusinessExport,
        // as both call subAgentDetailExport identically.
        try{
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            agentProraraService.subAgentDetailExport(getManagerId(httpSession),out,vo);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    /**
     * 代理商下级代理商
     */
    @RequestMapping(value = "/sub-agent-search",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2004")
    public Response searchSubAgentBusiness(HttpSession httpSession,@RequestBody AgentWXPayCountCommonVO vo){
        // Follows the same failure pattern as searchAgentBusiness; the object returned by
        // searchSubAgent becomes the response data as is.
        Response response = new Response(false);
        try {
            AgentWXPayCountCommonVO result =  agentProraraService.searchSubAgent(getManagerId(httpSession),vo);

            response.setData(result);
            response.setSuccess(true);
        }catch (Exception e){
            response.setErr_code("000001");
            response.setErr_msg(this.exceptionHandle(e));
        }
        return response;
    }
    /**
     * 代理商下级代理商详情
     */
    @RequestMapping(value = "/sub-agent-detail-info",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2005")
    public Response searchSubAgentDetailBusiness(HttpSession httpSession,@RequestBody AgentWXPayCountCommonVO vo){
        Response response = new Response(false);
        try {
            AgentWXPayCountCommonVO result = agentProraraService.subAgentDetail(getManagerId(httpSession),vo);
            response.setData(result);
            response.setSuccess(true);
        }catch (Exception e){
            response.setErr_code("000001");
            response.setErr_msg(this.exceptionHandle(e));
        }
        return response;
    }

    /**
     * 经销商
     * 统计所有流水
     */
    @RequestMapping(value = "/pay-order/all",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2008")
    public Response payOrderAll(@RequestBody PayOrderAllForm payOrderAllForm){

        Response response = new Response(false);
        try {
            // No session is taken, so unlike the other JSON handlers no manager id reaches the
            // service. The form is converted to a search object by toPayOrderAllSearch, and its
            // page is passed separately.
            PayOrderAllSearchResult result = agentProraraService.payOrderAll(payOrderAllForm.toPayOrderAllSearch(), payOrderAllForm.getPage());

            // The result is wrapped in an OrderDTO rather than set as the data directly.
            OrderDTO dto = new OrderDTO();

            dto.setPayOrderAllSearchResult(result);

            response.setData(dto);
            response.setSuccess(true);
        } catch (Exception e) {
            response.setErr_code("000001");
            response.setErr_msg(this.exceptionHandle(e));
        }

        return response;
    }


    /**
     * 导出
     * @param payOrderAllForm
     * @throws Exception
     */
    @RequestMapping(value = "/pay-order/all-export",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("2009")
    public void payOrderAllExport(PayOrderAllForm payOrderAllForm, HttpServletResponse response) throws Exception {

        // Has no try block, so any exception propagates to the framework. The form is bound from
        // request parameters since there is no @RequestBody, and the return is void because the
        // CSV goes to the stream.
        OutputStream outputStream = response.getOutputStream();
        String fileName = "流水统计";
        response.setContentType("application/force-download");
        // This second setContentType call replaces the first, so the response is sent as CSV with
        // a UTF-8 charset.
        response.setContentType("application/csv;charset=UTF-8");
        response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".csv");
        // Passes no page and no manager id, only the search built from the form.
        agentProraraService.payOrderAllExport(payOrderAllForm.toPayOrderAllSearch(),outputStream);
    }

}
