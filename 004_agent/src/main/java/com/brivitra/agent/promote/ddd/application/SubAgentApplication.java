/*
 * Declares the sub-agent endpoints. They cover creating, editing and cancelling a sub-agent,
 * adjusting its prorata, submitting it for review, reviewing its signing or cancellation, and
 * saving bonus rates for all sub-agents or for one. Each is a POST under one prefix and returns
 * nothing. Only deleteSubAgent, createSubAgent, updateSubAgent and checkSign carry @Transactional;
 * the other five declare none here, so their writes are not wrapped by this interface. Commands
 * are used for create and update, and request objects for every other call.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateSubAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateSubAgentCommand;
import com.brivitra.agent.promote.ddd.application.request.CheckCancellationRequest;
import com.brivitra.agent.promote.ddd.application.request.CheckSignSubAgentRequest;
import com.brivitra.agent.promote.ddd.application.request.DeleteSubAgentRequest;
import com.brivitra.agent.promote.ddd.application.request.SaveSubAgentBonusRateForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.SaveSubAgentBonusRateForSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.SubmitSubAgentForCheckingRequest;
import com.brivitra.agent.promote.ddd.application.request.UpdateProrataSubAgentRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Method paths append to this prefix; checkCancellation, for example, is served at
 * /business-promote-subagent-application/check-cancel. Several paths do not repeat their method
 * names, so a client must take the exact path from each mapping here rather than derive it from
 * the method.
 */
@RequestMapping("/business-promote-subagent-application")
public interface SubAgentApplication {

    /**
     * 注销下级代理商
     * @param request
     */
    @Transactional
    @RequestMapping(value = "/delete-sub-agent", method = RequestMethod.POST)
    void deleteSubAgent(DeleteSubAgentRequest request);
    /**
     * 创建下级代理商
     * @param command
     */
    @Transactional
    @RequestMapping(value = "/create-sub-agent", method = RequestMethod.POST)
    void createSubAgent(CreateSubAgentCommand command);

    /**
     * 编辑下级代理商
     * @param command
     */
    @Transactional
    @RequestMapping(value = "/update-sub-agent", method = RequestMethod.POST)
    void updateSubAgent(UpdateSubAgentCommand command);

    /**
     * 调整下级代理商分账比例
     * @param request
     */
    @RequestMapping(value = "/update-prorata", method = RequestMethod.POST)
    void updateProrata(UpdateProrataSubAgentRequest request);

    /**
     * 提交审核
     * @param request
     */
    @RequestMapping(value = "/submit-subagent-for-checking", method = RequestMethod.POST)
    void submitSubAgentForChecking(SubmitSubAgentForCheckingRequest request);

    /**
     * 下级代理商签约审核
     * @param request
     */
    @Transactional
    @RequestMapping(value = "/check-sign", method = RequestMethod.POST)
    void checkSign(CheckSignSubAgentRequest request);

    /**
     * 注销审核
     * @param request
     */
    @RequestMapping(value = "/check-cancel", method = RequestMethod.POST)
    void checkCancellation(CheckCancellationRequest request);

    /**
     * 为所有下级代理商设置分账比例信息
     * @param request
     */
    @RequestMapping(value = "/save-subagent-rate-forall", method = RequestMethod.POST)
    void saveSubAgentBonusRateForAll(SaveSubAgentBonusRateForAllRequest request);

    /**
     * 为单个下级代理商设置分账比例信息
     * @param request
     */
    @RequestMapping(value = "/delete-sub-agent-rate-forself", method = RequestMethod.POST)
    void saveSubAgentBonusRateForSelf(SaveSubAgentBonusRateForSelfRequest request);
}
