/*
 * Declares the HTTP contract for onboarding merchants through the BestPoly channel. Every
 * operation is a POST mapped under one class-level prefix, and the interface holds no state or
 * logic of its own. Data enters as command objects for staged submission (common parameters, then
 * a last step), for picture and non-picture edits, and for storing or editing stock records.
 * Queries return status DTOs, audit messages, bank branch results or account-opening results.
 * Several operations come as a plain and a prod pair on separate paths, and three callback paths
 * return a String instead of void. These signatures express no order between steps.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.ApplyMerchantQueryCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.AuditMsgQueryCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolyAuditMsg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolyMerchantUpdatePicCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolySignCallbackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolySignCallbackMoneyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolyUpdateInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.MctProdAuthApplyReqCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.MctProdOrgSignProdReqCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.OpenAccountCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.QuerySubmitStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SignBestPolyFormProdCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SignBestPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SignOrgInfoQueryCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SubBestPolyLastStempCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.SubmitBestPolyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.service.dto.QueryBankInfoResult;
import com.brivitra.bestpoly.response.MctProdOpenAccountResDTO;
import com.brivitra.bestpoly.response.SignBestPolyStatusQueryProdResponse;
import com.brivitra.bestpoly.response.SignStatusResultDTO;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The prefix is joined to each method's path, so submitCommon answers at
 * /mobilepay-sign-best-poly-merchant-application/submit-common, and every mapping here declares
 * only POST. Sub-paths are distinct within this interface, but renaming the prefix changes every
 * endpoint URL that callers and notifiers use.
 */
@RequestMapping("/mobilepay-sign-best-poly-merchant-application")
public interface SignBestPolyMerchantApplication {

    /**
     * 提交基础参数
     */
    @RequestMapping(value = "/submit-common", method = RequestMethod.POST)
    void submitCommon(SubmitBestPolyCommand command);

    /**
     * 【正式】提交基础参数
     */
    @RequestMapping(value = "/submit-common-prod", method = RequestMethod.POST)
    void submitCommonProd(SignBestPolyFormProdCommand command);

    /**
     * Takes the same SubBestPolyLastStempCommand type as submitLastStepProd below. The two differ
     * only in path, so a caller chooses the plain or prod flow by URL. Any change to the command's
     * fields affects both endpoints at once.
     */
    @RequestMapping(value = "/submit-last-step", method = RequestMethod.POST)
    void submitLastStep(SubBestPolyLastStempCommand command);

    /**
     * 【正式】提交支付配置
     */
    @RequestMapping(value = "/submit-last-step-prod", method = RequestMethod.POST)
    void submitLastStepProd(SubBestPolyLastStempCommand command);

    /**
     * 修改图片信息
     */
    @RequestMapping(value = "/update-pic", method = RequestMethod.POST)
    void updatePic(BestpolyMerchantUpdatePicCommand command);

    /**
     * 修改图片信息之外的信息
     */
    @RequestMapping(value = "/update-info", method = RequestMethod.POST)
    void updateInfo(BestpolyUpdateInfoCommand command);

    /**
     * 入库商户信息
     */
    @RequestMapping(value = "/submit-stock", method = RequestMethod.POST)
    void submitStock(SubmitBestPolyCommand command);

    /**
     * 入库修改商户信息
     */
    @RequestMapping(value = "/edit-stock", method = RequestMethod.POST)
    void editStock(SubmitBestPolyCommand command);

    /**
     * 查询支行信息
     */
    @RequestMapping(value = "/query-bank-infos", method = RequestMethod.POST)
    QueryBankInfoResult queryBankInfos(SignBestPolyMerchant result);

    /**
     * 查询入驻状态
     */
    @RequestMapping(value = "/query-submit-status", method = RequestMethod.POST)
    SignStatusResultDTO querySubmitStatus(QuerySubmitStatusCommand command);

    /**
     * 【正式】查询入驻状态
     */
    @RequestMapping(value = "/query-submit-status-prod", method = RequestMethod.POST)
    SignBestPolyStatusQueryProdResponse querySubmitStatusProd(QuerySubmitStatusCommand command);

    /**
     * 查询审核信息
     */
    @RequestMapping(value = "/list-audit-msg", method = RequestMethod.POST)
    List<BestpolyAuditMsg> listAuditMsg(AuditMsgQueryCommand command);

    /**
     * 【正式】开立账户（提交开户申请接口）
     */
    @RequestMapping(value = "/open-account", method = RequestMethod.POST)
    MctProdOpenAccountResDTO openAccount(OpenAccountCommand command);

    /**
     * Unlike most submission endpoints here, which return void, this one returns the platform's
     * generic Response, so the caller gets a result object back. Its command type is shared with
     * authApplyMerchantMoneyInformation, so field changes to MctProdAuthApplyReqCommand reach
     * both.
     */
    @RequestMapping(value = "/auth-apply-merchant-information", method = RequestMethod.POST)
    Response authApplyMerchantInformation(MctProdAuthApplyReqCommand command);

    /**
     * 上送机构开通收单商户入驻资料到最佳支付（收单活动时调用）
     */
    @RequestMapping(value = "/org-sign-prod-merchant-information", method = RequestMethod.POST)
    void orgSignProdMerchantInformation(MctProdOrgSignProdReqCommand command);

    /**
     * 最佳支付入驻信息审核通知
     */
    @RequestMapping(value = "/callback", method = RequestMethod.POST)
    String callback(BestpolySignCallbackCommand command);

    /**
     * 最佳支付入驻网关接口信息通知
     */
    @RequestMapping(value = "/callback-new", method = RequestMethod.POST)
    String callbackNew(BestpolySignCallbackCommand command);

    /**
     * 查询【开区】申请状态
     */
    @RequestMapping(value = "/query-apply-merchant", method = RequestMethod.POST)
    SignStatusResultDTO queryApplyMerchant(ApplyMerchantQueryCommand command);

    /**
     * 查询【开区】签约状态
     */
    @RequestMapping(value = "/query-sign-org-info", method = RequestMethod.POST)
    SignStatusResultDTO querySignOrgInfo(SignOrgInfoQueryCommand command);

    /**
     * 查询【开区】签约状态
     */
    @RequestMapping(value = "/query-sign-org-money-info", method = RequestMethod.POST)
    SignStatusResultDTO querySignOrgMoneyInfo(SignOrgInfoQueryCommand command);

    /**
     * 最佳支付入驻网关接口信息通知
     */
    @RequestMapping(value = "/callback-money", method = RequestMethod.POST)
    String callbackMoney(BestpolySignCallbackMoneyCommand command);

    /**
     * Money counterpart of authApplyMerchantInformation, with the same MctProdAuthApplyReqCommand
     * input and Response output on its own path. It follows the same pattern as
     * querySignOrgMoneyInfo and callbackMoney, which sit beside their non-money versions.
     */
    @RequestMapping(value = "/auth-apply-merchant-money-information", method = RequestMethod.POST)
    Response authApplyMerchantMoneyInformation(MctProdAuthApplyReqCommand command);
}
