package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditNotPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditingWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigProrataCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigWXNumberCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.EnableWXSignStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateRefundApplyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.WaitReviewWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.DeleteWXApplyRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.UpdateWXAppConfigRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 微信支付商户应用服务
 */
@RequestMapping(value = "/mobilepay-wx-pay-merchant-application")
public interface WXPayMerchantApplication {

    /**
     * 商户提交签约信息
     *
     * @param submitWXSignedInfoCommand 提交微信签约信息请求
     */
    @RequestMapping(value = "/submit-signed-information", method = RequestMethod.POST)
    void submitSignedInformation(SubmitWXSignedInfoCommand submitWXSignedInfoCommand);

    /**
     * 商户-配置微信子商户号
     *
     * @param configWXNumberCommand 配置微信子商户号请求
     */
    @RequestMapping(value = "/config-wx-number", method = RequestMethod.POST)
    void configWXNumber(ConfigWXNumberCommand configWXNumberCommand);

    /**
     * 代理商-配置微信子商户号
     *
     * @param configWXNumberCommand 配置微信子商户号请求
     */
    @RequestMapping(value = "/config-wx-number-by-agent", method = RequestMethod.POST)
    void configWXNumberByAgent(ConfigWXNumberCommand configWXNumberCommand);

    /**
     * 级管理员-配置微信子商户号
     *
     * @param configWXNumberCommand 配置微信子商户号请求
     */
    @RequestMapping(value = "/config-wx-number-by-manager", method = RequestMethod.POST)
    void configWXNumberByManager(ConfigWXNumberCommand configWXNumberCommand);


    /**
     * 待账户信息后台审核
     *
     * @param waitReviewWXISVCommand 待审核的微信信息
     */
    @RequestMapping(value = "/wait-review", method = RequestMethod.POST)
    void waitReview(WaitReviewWXISVCommand waitReviewWXISVCommand);

    /**
     * 审核中
     *
     * @param auditingWXISVCommand 审核中命令
     */
    @RequestMapping(value = "/auditing-wx-isv", method = RequestMethod.POST)
    void auditingWXISV(AuditingWXISVCommand auditingWXISVCommand);

    /**
     * 审核通过
     *
     * @param signWXISVCommand 微信支付审核通过命令
     */
    @RequestMapping(value = "/sign-wx-isv", method = RequestMethod.POST)
    void signWXISV(SignWXISVCommand signWXISVCommand);

    /**
     * 驳回
     *
     * @param rejectWXISVCommand 微信支付审核不通过命令
     */
    @RequestMapping(value = "/reject-wx-isv", method = RequestMethod.POST)
    void rejectWXISV(RejectWXISVCommand rejectWXISVCommand);

    /**
     * 审核通过事件处理
     *
     * @param auditPassWXISVCommand 审核通过
     */
    @RequestMapping(value = "/audit-pass-wx-isv", method = RequestMethod.POST)
    void auditPassWXISV(AuditPassWXISVCommand auditPassWXISVCommand);

    /**
     * 审核未通过重填账号 重置账号状态
     *
     * @param auditNotPassWXISVCommand 重置账号命令
     */
    @RequestMapping(value = "/audit-not-pass-wx-isv", method = RequestMethod.POST)
    void auditNotPassWXISV(AuditNotPassWXISVCommand auditNotPassWXISVCommand);

    /**
     * 删除申请单
     *
     * @param deleteWXApplyRequest 删除申请单命令
     */
    @RequestMapping(value = "/delete-wx-apply", method = RequestMethod.POST)
    void deleteWXApply(DeleteWXApplyRequest deleteWXApplyRequest);

    /**
     * 启用/停用微信签约状态
     *
     * @param enableWXSignStatusCommand 启用/停用微信签约状态命令
     */
    @RequestMapping(value = "/enable-wx-sign-status", method = RequestMethod.POST)
    void enableWXSignStatus(EnableWXSignStatusCommand enableWXSignStatusCommand);

    /**
     * 修改签约服务商配置
     *
     * @param updateWXAppConfigRequest 修改签约服务商配置命令
     */
    @RequestMapping(value = "/update-wx-app-config", method = RequestMethod.POST)
    void updateWXAppConfig(UpdateWXAppConfigRequest updateWXAppConfigRequest);

    /**
     * 配置微信的分润比例
     * @param configProrataCommand 配置分润比例命令
     */
    @RequestMapping(value = "/config-prorata", method = RequestMethod.POST)
    void configProrata(ConfigProrataCommand configProrataCommand);

    /**
     * 更新退款申请
     * @param command 更新退款申请命令
     */
    @RequestMapping(value = "/update-refund-apply", method = RequestMethod.POST)
    void updateRefundApply(UpdateRefundApplyCommand command);
}
