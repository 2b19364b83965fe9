/*
 * Declares the POST endpoints for signing merchants through the Lakala poly channel. They cover
 * submitting merchant information, changing fees and sending to Lakala manual audit (the latter
 * two return an LklPolyMerchantResult), receiving Lakala's audit notification, searching bank
 * information as a list of LklBankInfoResult, and handling rejection and refresh of a sign-up. The
 * interface holds no state. These signatures express no order between submit, audit, reject and
 * refresh.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.LklCallBackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RefreshRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RejectRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SearchBankInfoRequset;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitToLklAuditRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklBankInfoResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method path is appended to this prefix, for example
 * /mobilepay-sign-lkl-poly-merchant-application/callback. The /callback sub-path also exists in
 * the BestPoly and TUnion interfaces, so this prefix is what routes Lakala notifications here.
 */
@RequestMapping("/mobilepay-sign-lkl-poly-merchant-application")
public interface SignLklPolyMerchantApplication {

    /**
     * 提交商户信息
     */
    @RequestMapping(value = "/submit-sign-information", method = RequestMethod.POST)
    void submitSignInformation(SubmitSignLklPolyInformationCommand command);

    /**
     * 修改费率
     */
    @RequestMapping(value = "/update-fee", method = RequestMethod.POST)
    LklPolyMerchantResult updateFee(SubmitSignLklPolyUpdateFeeCommand command);

    /**
     * 提交到拉卡拉人工审核
     */
    @RequestMapping(value = "/submit-to-lkl-audit", method = RequestMethod.POST)
    LklPolyMerchantResult submitToLklAudit(SubmitToLklAuditRequest request);

    /**
     * 拉卡拉审核通知
     */
    @RequestMapping(value = "/callback", method = RequestMethod.POST)
    void callBack(LklCallBackCommand command);

    /**
     * 查询银行信息
     */
    @RequestMapping(value = "/search-bank-info", method = RequestMethod.POST)
    List<LklBankInfoResult> searchBankInfo(SearchBankInfoRequset requset);

    /**
     * 拉卡拉驳回数据操作
     * @param request
     */
    @RequestMapping(value = "/reject", method = RequestMethod.POST)
    void reject(RejectRequest request);

    /**
     * 入驻刷新
     * @param request
     */
    @RequestMapping(value = "/refresh", method = RequestMethod.POST)
    void refresh(RefreshRequest request);
}
