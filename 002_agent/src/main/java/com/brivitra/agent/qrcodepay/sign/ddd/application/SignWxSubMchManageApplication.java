/*
 * Declares the POST endpoints for managing WeChat sub-merchant applications. Rejecting,
 * submitting, deleting and adding records return nothing, and two authority checks return a
 * boolean. addWxSubMchManage is the only method that declares throws Exception, so code calling it
 * through this interface must handle or propagate that checked exception.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignWxSubInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.AddWxSubMchManageRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.CheckWxSubAuthorityForAgentRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.CheckWxSubAuthorityForManagerRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.DeleteWxSubSignRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RejectedWxSubSignRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The agent and manager authority endpoints take different request types but both answer with a
 * boolean. A caller therefore branches on true or false rather than on a result object. Both paths
 * live under this single prefix.
 */
@RequestMapping("/mobilepay-sign-wx-sub-mch-manage-application")
public interface SignWxSubMchManageApplication {

    /**
     * 驳回微信认证信息
     * */
    @RequestMapping(value = "/rejected", method = RequestMethod.POST)
    void rejected(RejectedWxSubSignRequest request);

    /**
     * 提交微信子商户认证信息
     * */
    @RequestMapping(value = "/submit-sign", method = RequestMethod.POST)
    void submitSign(SubmitSignWxSubInfoCommand command);

    /**
     * 删除申请单记录
     * */
    @RequestMapping(value = "/delete-wx-sub-mch-manage", method = RequestMethod.POST)
    void deleteWxSubMchManage(DeleteWxSubSignRequest request);

    /**
     * 添加微信子商户
     * */
    @RequestMapping(value = "/add-wx-sub-mch-manage", method = RequestMethod.POST)
    void addWxSubMchManage(AddWxSubMchManageRequest request) throws Exception   ;

    /**
     * 校验商户是否能够使用子商户（修改子商户）
     * */
    @RequestMapping(value = "/check-wx-sub-authority-for-agent", method = RequestMethod.POST)
    boolean checkWxSubAuthorityForAgent(CheckWxSubAuthorityForAgentRequest request);

    /**
     * 更新商户子商户配置（总控台）
     * */
    @RequestMapping(value = "/check-wx-sub-authority-for-manager", method = RequestMethod.POST)
    boolean checkWxSubAuthorityForManager(CheckWxSubAuthorityForManagerRequest request);
}
