/*
 * Handles invoice requests tied to a product audit record: submitting an invoice for audit,
 * reading its apply info, and enabling or disabling it. Each write endpoint builds a command,
 * stamps it with the manager id that BaseController reads from the HTTP session, and hands it to
 * ProductApplication; the read goes to ProductQuery. All four endpoints require @Login. Every
 * write returns an empty success response once the application call returns, so failures surface
 * only as thrown exceptions.
 */
package com.brivitra.agent.product.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.product.ddd.application.ProductApplication;
import com.brivitra.agent.product.ddd.application.command.InvoiceEnableCommand;
import com.brivitra.agent.product.ddd.application.command.SubmitInvoiceAuditCommand;
import com.brivitra.agent.product.ddd.query.ProductQuery;
import com.brivitra.agent.product.ddd.query.dto.InvoiceApplyInfoDTO;
import com.brivitra.agent.product.web.request.SubmitInvoiceAuditRequest;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "发票", tags = "发票")
@RestController
@RequestMapping("/invoice")
public class InvoiceController extends BaseController {

    /**
     * Both collaborators are set once through the constructor and never reassigned, so the
     * controller holds no mutable state.
     */
    private final ProductApplication productApplication;
    private final ProductQuery productQuery;

    @Autowired
    public InvoiceController(ProductApplication productApplication,
                          ProductQuery productQuery) {

        this.productApplication = productApplication;
        this.productQuery = productQuery;
    }

    @RequestMapping(value = "/submit-audit", produces = "application/json", method = RequestMethod.POST)
    @ApiOperation(value = "发票提交审核", notes = "发票提交审核")
    @ResponseBody
    @Login
    public Response submitInvoiceAudit(@RequestBody @Validated SubmitInvoiceAuditRequest submitInvoiceAuditRequest, HttpSession session) throws Exception {
        SubmitInvoiceAuditCommand submitInvoiceAuditCommand = new SubmitInvoiceAuditCommand();
        // Copies matching properties from the request into the command; the manager id is set
        // afterwards, so the session value, not any same-named request field, is what reaches the
        // application.
        BeanUtils.convertBean(submitInvoiceAuditRequest, submitInvoiceAuditCommand);
        Long managerId = super.getManagerId(session);
        submitInvoiceAuditCommand.setManagerId(managerId);
        productApplication.submitInvoiceAudit(submitInvoiceAuditCommand);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/info", produces = "application/json", method = RequestMethod.POST)
    @ApiOperation(value = "发票详情", notes = "发票详情")
    @ResponseBody
    @Login
    public Response invoiceInfo(Long productAuditId) {

        InvoiceApplyInfoDTO invoiceApplyInfoDTO = productQuery.invoiceInfo(productAuditId);
        return ResponseUtils.success(invoiceApplyInfoDTO);
    }

    @RequestMapping(value = "/disable",  method = RequestMethod.POST)
    @ApiOperation(value = "发票禁用", notes = "发票禁用")
    @ResponseBody
    @Login
    public Response invoiceEnableByDisable(Long productAuditId, HttpSession session) throws Exception {
        InvoiceEnableCommand invoiceEnableCommand = new InvoiceEnableCommand();
        invoiceEnableCommand.setProductAuditId(productAuditId);
        invoiceEnableCommand.setManagerId(super.getManagerId(session));
        // Disable and enable share one command type and differ only in this flag: 0 here, 1 in
        // invoiceEnableByEnable.
        invoiceEnableCommand.setEnable((byte) 0);
        productApplication.invoiceEnable(invoiceEnableCommand);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/enable",  method = RequestMethod.POST)
    @ApiOperation(value = "发票启用", notes = "发票启用")
    @ResponseBody
    @Login
    public Response invoiceEnableByEnable(Long productAuditId, HttpSession session) throws Exception {
        InvoiceEnableCommand invoiceEnableCommand = new InvoiceEnableCommand();
        invoiceEnableCommand.setProductAuditId(productAuditId);
        invoiceEnableCommand.setManagerId(super.getManagerId(session));
        invoiceEnableCommand.setEnable((byte) 1);
        productApplication.invoiceEnable(invoiceEnableCommand);
        return ResponseUtils.success();
    }
}
