/*
 * Serves the commission-detail HTTP endpoints under /prorata-amount: a default ratio per role,
 * year-month lists, statement upload, paged agent and merchant lists, summary statistics and an
 * Excel export. Each list or statistic handler builds a query condition from the request, then
 * narrows it to the caller using the session user, and passes it to ProrataAmountQuery. Every
 * handler at the "high" level scopes by the session user's agent id, and every handler at the
 * "normal" level scopes by the user's own id. Only the upload goes through
 * ProrataAmountApplication, as a command. All handlers are marked @Login, and every one except the
 * default-ratio lookup also carries @Permissions codes.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.ProrataAmountApplication;
import com.brivitra.agent.promote.ddd.application.command.InputProrataStatementsCommand;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountListQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.agent.promote.ddd.domain.service.ProrataAmountDomainService;
import com.brivitra.agent.promote.ddd.query.ProrataAmountQuery;
import com.brivitra.agent.promote.ddd.query.dto.ProrataAmountDTO;
import com.brivitra.agent.promote.web.request.ProrataAmountListQueryRequest;
import com.brivitra.agent.promote.web.request.ProrataAmountStatementsUploadRequest;
import com.brivitra.agent.promote.web.request.ProrataAmountStatisticQueryRequest;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 佣金明细controller层
 */
@RestController
@RequestMapping(value = "/prorata-amount", produces = {"application/json"})
public class ProrataAmountController {

    // Write side of the controller: only statementsUpload uses it, to import statement files.
    @Autowired
    private ProrataAmountApplication prorataAmountApplication;
    @Autowired
    private ProrataAmountDomainService prorataAmountDomainService;
    // Read side for every list, statistic, year-month and export endpoint.
    @Autowired
    private ProrataAmountQuery prorataAmountQuery;
    // The default ratios are kept as strings and returned to the client unchanged. Spring applies
    // the :0, :0.5 and :1 fallbacks only when the property is absent, not when it is set to an
    // empty value.
    @Value("${merchant_prorata:0}")
    private String merchantPorata;
    @Value("${subagent_prorata:0.5}")
    private String subagentPorata;
    @Value("${agent_prorata:1}")
    private String agentProrata;
    // Session attribute key under which the logged-in UserLoginInfoResponse is stored;
    // getManagerId and getAgentId both read it.
    public static final String SESSION_USER = "session.user";

    /**
     * 获取对应等级的默认分润比
     */
    @Login
    @RequestMapping("/get-{role}-default-prorata")
    public Response getDefaultProrata(@PathVariable String role) {
        String proata;
        // Maps the path segment to one of the three configured ratios; for example, GET
        // /get-sub-agent-default-prorata returns subagentPorata. A configured value that is an
        // empty string falls back to the same literal as the @Value default, so a blank property
        // still yields "0.5", "1" or "0".
        switch (role) {
            case "sub-agent":
                proata = this.subagentPorata.equals("") ? "0.5" : this.subagentPorata;
                break;
            case "agent":
                proata = this.agentProrata.equals("") ? "1" : this.agentProrata;
                break;
            case "merchant":
                proata = this.merchantPorata.equals("") ? "0" : this.merchantPorata;
                break;
            default:
                // Any other segment, for example /get-admin-default-prorata, raises a
                // BaseException with an empty code instead of returning a value.
                throw new BaseException("", "url错误");
        }
        return ResponseUtils.success(proata);
    }

    /**
     * 查询导入结算单的年月份
     */
    @Login
    @Permissions("240016")
    @RequestMapping("/search-input-year-month")
    public Response searchInputYearMonth() {
        // Passes the query layer's list straight through, with no paging or filtering applied
        // here.
        List<String> yearMonthList = this.prorataAmountQuery.searchInputYearMonth();
        return ResponseUtils.success(yearMonthList);
    }

    /**
     * 查询计算佣金明细单的年月份
     */
    @Login
    @Permissions("240017")
    @RequestMapping("/search-calculate-year-month")
    public Response searchCalculateYearMonth() {
        List<String> yearMonthList = prorataAmountQuery.searchCalculateYearMonth();
        return ResponseUtils.success(yearMonthList);
    }

    /**
     * 导入结算单文件(附件)
     */
    @Login
    @Permissions("240015")
    @RequestMapping("/statements-upload")
    public Response statementsUpload(@Validated ProrataAmountStatementsUploadRequest request) {
        // The request has no @RequestBody, so it is bound from request parameters. It is validated
        // before the method runs and then copied into a command for the application layer.
        InputProrataStatementsCommand command = new InputProrataStatementsCommand();
        BeanUtils.convertBean(request, command);
        this.prorataAmountApplication.inputProrataStatements(command);
        // Returns an empty success once inputProrataStatements returns without throwing.
        return ResponseUtils.success();
    }

    /**
     * 查询服务商高级管理员名下代理商
     */
    @Login
    @Permissions("240001")
    @RequestMapping("/search-agent-for-facilitator-high")
    public Response searchAgentForFacilitatorHigh(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        // Carries the request's paging settings into the condition so that the query returns a
        // single page.
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        // Set after convertBean, so the scope always comes from the session user's agent id,
        // whatever the body contained.
        condition.setPAgentId(this.getAgentId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchAgent(condition);
        // Wraps the page and the paging result and exposes the rows to the client under the key
        // "items".
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询服务商普通管理员名下代理商
     */
    @Login
    @Permissions("240002")
    @RequestMapping("/search-agent-for-facilitator-normal")
    public Response searchAgentForFacilitatorNormal(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        // Same as the high-level handler except for the scope: it uses the session user's own id
        // as the parent manager instead of the user's agent id.
        condition.setPManagerId(this.getManagerId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchAgent(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询代理商高级管理员名下分销商
     */
    @Login
    @Permissions("240003")
    @RequestMapping("/search-sub-agent-for-agent-high")
    public Response searchSubAgentForAgentHigh(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        condition.setPAgentId(this.getAgentId(session));
        // Scoped by agent id, like the facilitator-high handler, and served by the same
        // searchAgent query.
        PagingResult pagingResult = this.prorataAmountQuery.searchAgent(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询代理商高级管理员名下商户
     */
    @Login
    @Permissions("240004")
    @RequestMapping("/search-merchant-for-agent-high")
    public Response searchMerchantForAgentHigh(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        condition.setPAgentId(this.getAgentId(session));
        // Merchant lists use searchMerchant, with the same condition shape as the agent lists.
        PagingResult pagingResult = this.prorataAmountQuery.searchMerchant(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询代理商普通管理员名下分销商
     */
    @Login
    @Permissions("240005")
    @RequestMapping("/search-sub-agent-for-agent-normal")
    public Response searchSubAgentForAgentNormal(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        // Normal-level scope: the session user's id as manager, set after the bean copy so the
        // body cannot replace it.
        condition.setPManagerId(this.getManagerId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchAgent(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询代理商普通管理员名下商户
     */
    @Login
    @Permissions("240006")
    @RequestMapping("/search-merchant-for-agent-normal")
    public Response searchMerchantForAgentNormal(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        condition.setPManagerId(this.getManagerId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchMerchant(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询分销商高级管理员名下商户
     */
    @Login
    @Permissions("240007")
    @RequestMapping("/search-merchant-for-sub-agent-high")
    public Response searchMerchantForSubAgentHigh(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        condition.setPAgentId(this.getAgentId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchMerchant(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 查询分销商普通管理员名下商户
     */
    @Login
    @Permissions("240008")
    @RequestMapping("/search-merchant-for-sub-agent-normal")
    public Response searchMerchantForSubAgentNormal(@RequestBody @Validated ProrataAmountListQueryRequest request, HttpSession session) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        Page page = request.getPage();
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request, condition, null);
        condition.setPManagerId(this.getManagerId(session));
        PagingResult pagingResult = this.prorataAmountQuery.searchMerchant(condition);
        return ResponseUtils.successPage(page, pagingResult, "items", pagingResult.getItems());
    }


    /**
     * 统计服务商高级管理员
     */
    @Login
    @Permissions("240009")
    @RequestMapping("/statictis-search-for-facilitator-high")
    public Response statictisSearchForFacilitatorHigh(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        // There is no paging here: find returns a single aggregate DTO. Statistic conditions are
        // scoped through setAgentId or setManagerId, not through the PAgentId or PManagerId fields
        // that the list conditions use.
        condition.setAgentId(this.getAgentId(session));
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.find(condition);
        return ResponseUtils.success(prorataAmountDTO);
    }

    /**
     * 统计服务商普通管理员
     */
    @Login
    @Permissions("240010")
    @RequestMapping("/statictis-search-for-facilitator-normal")
    public Response statictisSearchForFacilitatorNormal(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        // Normal-level statistics are scoped by the session user's own id.
        condition.setManagerId(this.getManagerId(session));
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.find(condition);
        return ResponseUtils.success(prorataAmountDTO);
    }

    /**
     * 统计代理商高级管理员或者分销商
     */
    @Login
    @Permissions("240011")
    @RequestMapping("/statictis-{role}-search-for-agent-high")
    public Response statictisSearchForAgentHigh(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, @PathVariable String role, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        condition.setAgentId(this.getAgentId(session));
        // The role path segment is forwarded to findForAgent without being checked here; for
        // example, /statictis-merchant-search-for-agent-high forwards "merchant".
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.findForAgent(condition, role);
        return ResponseUtils.success(prorataAmountDTO);
    }

    /**
     * 统计代理商中分销商/普通管理员中的代理商或者商户
     */
    @Login
    @Permissions("240012")
    @RequestMapping("/statictis-{role}-search-for-agent-normal")
    public Response statictisSearchForAgentNormal(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, @PathVariable String role, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        condition.setManagerId(this.getManagerId(session));
        // Same as the high-level role statistic but scoped by the session user's id as manager.
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.findForAgent(condition, role);
        return ResponseUtils.success(prorataAmountDTO);
    }


    /**
     * 统计分销商高级管理员名下的商户
     */
    @Login
    @Permissions("240013")
    @RequestMapping("/statictis-search-for-sub-agent-high")
    public Response statictisSearchForSubAgentHigh(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        condition.setAgentId(this.getAgentId(session));
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.find(condition);
        return ResponseUtils.success(prorataAmountDTO);
    }

    /**
     * 统计分销商普通管理员
     */
    @Login
    @Permissions("240014")
    @RequestMapping("/statictis-search-for-sub-agent-normal")
    public Response statictisSearchForSubAgentNormal(@RequestBody @Validated ProrataAmountStatisticQueryRequest request, HttpSession session) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        BeanUtils.convertBean(request, condition, null);
        condition.setManagerId(this.getManagerId(session));
        ProrataAmountDTO prorataAmountDTO = this.prorataAmountQuery.find(condition);
        return ResponseUtils.success(prorataAmountDTO);
    }

    /**
     * 导出佣金明细文件
     */
    @RequestMapping("/{sourceRole}-{level}-download-excel-for-{targetRole}")
    @Login
    @Permissions({"240001", "240002", "240003", "240004", "240005", "240006", "240007", "240008"})
    public void facilitatorHighDownloadExcelForAgent(@PathVariable String sourceRole, @PathVariable String level, @PathVariable String targetRole,
                                                     @RequestParam Integer year, @RequestParam Integer month, HttpSession session, HttpServletResponse response) {
        // Only year and month come from the request, and no paging is set on this condition.
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        condition.setYear(year);
        condition.setMonth(month);
        // The level segment picks the scope field in the same way as the paired list endpoints. An
        // unknown level throws before any response header is set.
        switch (level){
            case "high":
                condition.setPAgentId(this.getAgentId(session));
                break;
            case "normal":
                condition.setPManagerId(this.getManagerId(session));
                break;
            default:
                throw new BaseException("", "不存在该接口,请检查url");
        }

        try {
            // Headers are set before the output stream is obtained and written. The download
            // content type makes browsers save the file rather than display it.
            response.setContentType("application/x-download");
            // The name's bytes in the platform default charset are re-read as ISO-8859-1, so each
            // byte passes into the header unchanged. For example, year 2023 and month 5 produce
            // 佣金明细20235.xls.
            response.addHeader("Content-Disposition", "attachment;filename=" + new String(("佣金明细" + year + month + ".xls").getBytes(), "iso-8859-1"));
            OutputStream out = response.getOutputStream();
            Workbook wb;
            // The agent and sub-agent targets share the agent workbook, and merchant uses the
            // merchant workbook. An unknown target throws after the headers are set but before
            // anything is written to the body.
            switch (targetRole){
                case "agent":
                case "sub-agent":
                    wb = this.prorataAmountQuery.downloadAgentExcel(condition);
                    break;
                case "merchant":
                    wb = this.prorataAmountQuery.downloadMerchantExcel(condition);
                    break;
                default:
                    throw new BaseException("", "不存在该接口,请检查url");
            }
            // Serializes the workbook straight into the servlet output stream, then flushes it to
            // the client.
            wb.write(out);
            out.flush();
        } catch (IOException e) {
            // I/O failures are printed to stderr and rethrown as a BaseException carrying an
            // export-failed message.
            e.printStackTrace();
            throw new BaseException("", "导出佣金明细文件失败");
        }
    }

    // Returns the session user's own id, which every normal-level handler uses as its scope. It
    // needs a UserLoginInfoResponse stored under SESSION_USER: if the attribute is missing, getId
    // is called on null and throws a NullPointerException, and an object of another type makes the
    // cast throw ClassCastException.
    protected Long getManagerId(HttpSession session) {
        return ((UserLoginInfoResponse) session.getAttribute(SESSION_USER)).getId();
    }

    // Returns the agent id attached to the session user, which every high-level handler uses as
    // its scope. It has the same session precondition as getManagerId.
    protected Long getAgentId(HttpSession session) {
        return ((UserLoginInfoResponse) session.getAttribute(SESSION_USER)).getAgentId();
    }

}
