/*
 * Declares an HTTP contract of POST endpoints for Alipay merchant records: auditing, deleting,
 * saving and submitting shop information, and writing back or refreshing the open-shop status.
 * Every method takes a single command object and returns nothing, so a caller learns the outcome
 * only from side effects or a thrown error. Several operations come in plain, agent and
 * agent-manager variants that take the same command type and differ only in their route.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AgentAuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AliUpdateOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.DeleteAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RefreshOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SaveAliShopCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitAliShopCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefixed to every method mapping below, so each full route has the form
 * /mobilepay-ali-pay-merchant-application/audit.
 */
@RequestMapping("/mobilepay-ali-pay-merchant-application")
public interface AliPayMerchantApplication {

    /**
     * Takes AuditAliPayMerchantCommand; the agent-audit route below takes a different command
     * type, so the two cannot be swapped by changing only the path.
     */
    @RequestMapping(value = "/audit", method = RequestMethod.POST)
    void audit(AuditAliPayMerchantCommand command);

    /**
     * Its route /agent-audit is distinct from /audit, and a client must call the exact path for
     * the command it sends.
     */
    @RequestMapping(value = "/agent-audit", method = RequestMethod.POST)
    void agentAudit(AgentAuditAliPayMerchantCommand command);

    /**
     * The three delete routes all accept DeleteAliPayMerchantCommand, so the route alone tells
     * them apart.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    void delete(DeleteAliPayMerchantCommand command);

    /**
     * Same payload as /delete; a client picks this behaviour only by posting to /delete-by-agent.
     */
    @RequestMapping(value = "/delete-by-agent", method = RequestMethod.POST)
    void deleteByAgent(DeleteAliPayMerchantCommand command);

    /**
     * Same payload again, reached only through /delete-by-agent-manager.
     */
    @RequestMapping(value = "/delete-by-agent-manager", method = RequestMethod.POST)
    void deleteByAgentManager(DeleteAliPayMerchantCommand command);

    /**
     * 保存支付宝店铺资料
     *
     * @param command 保存支付宝店铺资料命令
     */
    @RequestMapping(value = "/save-ali-shop-info", method = RequestMethod.POST)
    void saveAliShopInfo(SaveAliShopCommand command);

    /**
     * 提交支付宝开店申请
     *
     * @param command 提交支付宝开店申请命令
     */
    @RequestMapping(value = "/ali-open-shop-submit", method = RequestMethod.POST)
    void aliOpenShopSubmit(SubmitAliShopCommand command);

    /**
     * 更新支付宝开店状态
     *
     * @param command 支付宝申请开店完毕-回写商户ID和ISV_ID命令
     */
    @RequestMapping(value = "/ali-update-open-shop-status", method = RequestMethod.POST)
    void aliUpdateOpenShopStatus(AliUpdateOpenShopStatusCommand command);

    /**
     * 通过代理商刷新开店状态
     *
     * @param command 刷新开店状态命令
     */
    @RequestMapping(value = "/refresh-open-shop-status-by-agent", method = RequestMethod.POST)
    void refreshOpenShopStatusByAgent(RefreshOpenShopStatusCommand command);

    /**
     * 通过代理商运营管理刷新开店状态
     *
     * @param command 刷新开店状态命令
     */
    @RequestMapping(value = "/refresh-open-shop-status-by-agent-manager", method = RequestMethod.POST)
    void refreshOpenShopStatusByAgentManager(RefreshOpenShopStatusCommand command);

    /**
     * 刷新开店状态
     *
     * @param command 刷新开店状态命令
     */
    @RequestMapping(value = "/refresh-open-shop-status", method = RequestMethod.POST)
    void refreshOpenShopStatus(RefreshOpenShopStatusCommand command);

}
