/*
 * Lets a logged-in agent read and toggle a merchant's stored-value setting, addressing the
 * merchant through a product audit id. Both endpoints resolve the audit to its merchant and
 * confirm the merchant is within the agent's own scope before touching the member configuration.
 * Missing audits and merchants outside that scope raise the same not-found error, so callers
 * cannot tell them apart.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.business.ddd.application.MbrConfigApplication;
import com.brivitra.agent.business.ddd.application.command.ControlMerchantStoredFuncCommand;
import com.brivitra.agent.business.ddd.dal.dto.InMbrConfig;
import com.brivitra.agent.business.ddd.query.MbrConfigQuery;
import com.brivitra.agent.business.web.request.ControlStoredFuncRequest;
import com.brivitra.agent.product.ddd.query.ProductQuery;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.partner.platform.model.InProductAudit;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员Controller
 */
@RestController
@RequestMapping("/mbr")
public class MemberController extends BaseController {

    @Autowired
    private MbrConfigApplication mbrConfigApplication;
    @Autowired
    private MbrConfigQuery mbrConfigQuery;
    @Autowired
    private ProductQuery productQuery;
    @Autowired
    private MerchantQuery merchantQuery;

    /**
     * 查询商户储值功能开启状态
     *
     * @param id 产品审核Id
     * @return 储值功能开启状态
     */
    @RequestMapping(value = "/get-stored-func-status", method = RequestMethod.GET)
    @Login
    public Response getStoredFuncStatus(HttpSession session, @RequestParam Long id) {
        // 获取该产品审核对应商户会员配置信息
        InProductAudit inProductAudit = productQuery.queryProductAudit(id);
        // The ownership check runs only after the null check, since it reads the audit's merchant
        // id.
        if (inProductAudit == null || !isOwnMerchant(session, inProductAudit.getMerchantId())) {
            throw new BaseException("", "产品审核不存在");
        }
        InMbrConfig inMbrConfig = mbrConfigQuery.queryByMerchantId(inProductAudit.getMerchantId());
        // A merchant with no member configuration reports status 0.
        Integer status = inMbrConfig == null ? 0 : inMbrConfig.getStoredFunc().intValue();
        return ResponseUtils.success(status);
    }

    /**
     * 代理商开启/关闭商户储值功能
     *
     * @param request 储值功能设置请求
     * @return 成功
     */
    @RequestMapping(value = "/control-stored-func", method = RequestMethod.POST)
    @Login
    public Response controlStoredFunc(HttpSession session, @RequestBody @Validated ControlStoredFuncRequest request) {
        // 获取该产品审核对应商户会员配置信息
        InProductAudit inProductAudit = productQuery.queryProductAudit(request.getId());
        // Same guard as the status read, so an agent can only change merchants within its scope.
        if (inProductAudit == null || !isOwnMerchant(session, inProductAudit.getMerchantId())) {
            throw new BaseException("", "产品审核不存在");
        }
        // Only the merchant id from the audit and the requested status go into the command; the
        // audit id itself is not passed on.
        ControlMerchantStoredFuncCommand command = new ControlMerchantStoredFuncCommand();
        command.setMerchantId(inProductAudit.getMerchantId());
        command.setStatus(request.getStatus());
        mbrConfigApplication.controlMerchantStoredFunc(command);
        return ResponseUtils.success(true);
    }

    /**
     * 商户属于当前代理商或其下级代理商（与代理商产品审核列表范围相同）
     */
    private boolean isOwnMerchant(HttpSession session, Long merchantId) {
        // A merchant counts as own when the scoped merchant lookup, keyed by the session's agent
        // id, returns a result.
        return merchantQuery.searchOwnMerchant(merchantId, getAgentId(session), null) != null;
    }

}
