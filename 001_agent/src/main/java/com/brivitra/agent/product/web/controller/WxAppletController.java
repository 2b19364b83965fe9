/*
 * Drives the wx applet lifecycle for a product audit record: listing applets under review,
 * submitting for audit, querying the audit result, releasing with a pay switch value, resetting
 * deployment, receiving the audit callback and updating the pay switch. The listing goes through
 * ProductQuery and maps each DTO to an AppletResponse with a status display name. Every other
 * action passes its inputs to ProductApplication and wraps the outcome in a Response. The
 * result-query and callback endpoints carry no @Login annotation, unlike the rest.
 */
package com.brivitra.agent.product.web.controller;

import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.product.ddd.application.ProductApplication;
import com.brivitra.agent.product.ddd.application.command.WXAppletPaySwitchUpdateCommand;
import com.brivitra.agent.product.ddd.application.dto.WxAppletResult;
import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.query.ProductQuery;
import com.brivitra.agent.product.web.request.AppletAuditQueryRequest;
import com.brivitra.agent.product.web.request.WXAppletPaySwitchUpdateRequest;
import com.brivitra.agent.product.web.response.AppletResponse;
import com.brivitra.agent.promote.ddd.dal.dto.AppletProductDTO;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.PageResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wx-applet")
public class WxAppletController {

    @Autowired
    private ProductQuery productQuery;
    @Autowired
    private ProductApplication productApplication;

    /**
     * 审核小程序列表
     */
    @RequestMapping(value = "/manager/list", produces = "application/json")
    @Login
    @Permissions("1703")
    public PageResponse wxCheckAppletList(@RequestBody AppletAuditQueryRequest request) {

        ProductCondition productCondition = getProductCondition(request);
        PagingResult<AppletProductDTO> appletPagingResult = productQuery.wxCheckAppletList(productCondition);

        List<AppletResponse> respList = BeanUtils.convertCollection(appletPagingResult.getItems(), AppletResponse.class, (dto, resp) -> {
            // Only the status code is translated to its ProductAudit display name; the list key
            // agentProductAudit is the same one the product searches use.
            resp.setStatusValue(ProductAudit.Status.getStatus(dto.getStatus()).name);
        });
        return ResponseUtils.successPage(request.getPage(), appletPagingResult,"agentProductAudit", respList);
    }

    /**
     * 提交小程序审核
     *
     * @param id 产品审核Id
     */
    @RequestMapping(value = "/submit-audit/{id}", produces = "application/json")
    @ResponseBody
    @Login
    public Response wxAppletSubmitAudit(@PathVariable Long id) {

        WxAppletResult wxAppletResult = productApplication.wxAppletSubmitAudit(id);
        // On failure the error code and message from the result are forwarded unchanged to the
        // caller; on success the response data is explicitly null.
        if (wxAppletResult.isSuccess()) {
            return ResponseUtils.success(null);
        }
        return ResponseUtils.error(wxAppletResult.getErr_code(), wxAppletResult.getErr_msg());
    }

    /**
     * 查询审核结果
     * @param id 产品审核Id
     */
    @RequestMapping(value = "/query-audit-result/{id}", produces = "application/json")
    @ResponseBody
    public Response wxCheck(@PathVariable Long id) {
        // The integer from wxCheck is returned as the response data with no interpretation here.
        int i = productApplication.wxCheck(id);

        return ResponseUtils.success(i);
    }

    /**
     * 发布
     *
     * @param id 产品审核表 id
     */
    @RequestMapping(value = "/release/{id}", produces = "application/json")
    @ResponseBody
    @Login
    public Response release(@PathVariable Long id, @RequestParam Integer paySwitch) {

        // paySwitch is a required query parameter, so a request without it is rejected before this
        // runs; the application's integer result is returned as data.
        int i = productApplication.invokeRelease(id, paySwitch);

        return ResponseUtils.success(i);
    }

    /**
     * 重置部署
     */
    @RequestMapping(value = "/reset-deploy/{id}", produces = "application/json")
    @ResponseBody
    @Login
    public Response resetDeploy(@PathVariable Long id) {

        // Returns success once resetDeploy completes; the path id is the only input.
        productApplication.resetDeploy(id);

        return ResponseUtils.success();
    }

    /**
     * 审核回调
     *
     * @param success 是否审核成功
     * @param reason  未通过原因
     */
    @RequestMapping(value = "/audit/callback", method = RequestMethod.GET)
    @ResponseBody
    public Response auditCallback(@RequestParam String appid,
                                  @RequestParam boolean success,
                                  @RequestParam String reason) {

        // All three parameters are required query values, so a call missing reason, even one
        // reporting success, is rejected as a bad request before reaching the application.
        productApplication.auditCallback(appid, success, reason);
        return ResponseUtils.success();
    }

    private ProductCondition getProductCondition(AppletAuditQueryRequest request) {
        ProductCondition condition = new ProductCondition();
        // Uses the three-argument convertBean with null as its last argument, then copies paging
        // from the request's page object.
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }

    /**
     * 更新小程序支付通道
     */
    @RequestMapping(value = "/update-pay-switch", produces = "application/json")
    @ResponseBody
    @Login
    public Response updatePaySwitch(@RequestBody WXAppletPaySwitchUpdateRequest params) {
        // The command is built through its constructor from id and paySwitch alone, so no other
        // request fields are carried over.
        WXAppletPaySwitchUpdateCommand command = new WXAppletPaySwitchUpdateCommand(params.getId(), params.getPaySwitch());
        productApplication.updatePaySwitch(command);
        return ResponseUtils.success();
    }
}
