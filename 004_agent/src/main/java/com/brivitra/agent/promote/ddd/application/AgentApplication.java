/*
 * Declares the agent operations exposed as POST endpoints under one base path: delete, create,
 * update and review of agents, signing and cancellation checks, bonus rate settings, and
 * customer-service binding. Several operations come in a ForAll and a ForSelf form. Every method
 * returns void, so callers learn of a failure only through an exception. createAgentForAll also
 * declares a checked Exception.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.BindCustomerCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateAgentCommand;
import com.brivitra.agent.promote.ddd.application.request.CheckCancellationForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.CheckSignForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.CheckingAgentForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.CheckingAgentForSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.DeleteAgentForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.DeleteAgentForSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.SaveAgentBonusRateAllRequest;
import com.brivitra.agent.promote.ddd.application.request.SaveAgentBonusRateSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.SaveDefaultBonusRateRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-agent-application")
public interface AgentApplication {

    @RequestMapping(value = "/delete-agent-forall",method = RequestMethod.POST)
    void deleteAgentForAll(DeleteAgentForAllRequest deleteAgentForAllRequest);

    @RequestMapping(value = "/delete-agent-forself",method = RequestMethod.POST)
    void deleteAgentForSelf(DeleteAgentForSelfRequest deleteAgentForSelfRequest);

    /**
     * With Spring's default rules, a transaction rolls back only on unchecked exceptions and
     * errors. A checked Exception thrown from createAgentForAll therefore lets its transaction
     * commit unless rollback is configured otherwise.
     */
    @Transactional
    @RequestMapping(value = "/create-agent-forall",method = RequestMethod.POST)
    void createAgentForAll(CreateAgentCommand createAgentCommand) throws Exception;

    /**
     * updateAgentForAll and updateAgentForSelf take the same UpdateAgentCommand. Which agents an
     * update may touch is decided by the endpoint called, not by the payload type.
     */
    @Transactional
    @RequestMapping(value = "/update-agent-command",method = RequestMethod.POST)
    void updateAgentForAll(UpdateAgentCommand updateAgentCommand);

    @Transactional
    @RequestMapping(value = "/update-agent-forself",method = RequestMethod.POST)
    void updateAgentForSelf(UpdateAgentCommand updateAgentCommand);

    /**
     * The agent review comes in ForAll and ForSelf forms with separate request types. The signing
     * and cancellation checks below exist only in a ForAll form.
     */
    @Transactional
    @RequestMapping(value ="/checking-agent-forall",method = RequestMethod.POST)
    void checkingAgentForAll(CheckingAgentForAllRequest checkingAgentForAllRequest);

    @Transactional
    @RequestMapping(value = "/checking-agent-for-self",method = RequestMethod.POST)
    void checkingAgentForSelf(CheckingAgentForSelfRequest checkingAgentForSelfRequest);

    @Transactional
    @RequestMapping(value = "/checking-sign-forall",method = RequestMethod.POST)
    void checkSignForAll(CheckSignForAllRequest checkSignForAllRequest);

    @Transactional
    @RequestMapping(value = "/check-cancel-forall",method = RequestMethod.POST)
    void checkCancellationForAll(CheckCancellationForAllRequest checkCancellationForAllRequest);

    /**
     * saveDefaultBonusRate is transactional, while the per-agent rate saves below are not. A
     * partial failure in those saves gets no rollback from this declaration.
     */
    @Transactional
    @RequestMapping(value = "/save-default-bonus-rate",method = RequestMethod.POST)
    void saveDefaultBonusRate(SaveDefaultBonusRateRequest saveDefaultBonusRateRequest);

    @RequestMapping(value = "/save-agent-bonus-rate-all",method = RequestMethod.POST)
    void saveAgentBonusRateAll(SaveAgentBonusRateAllRequest saveAgentBonusRateAllRequest);

    @RequestMapping(value = "/save-agent-bonus-rate-self",method = RequestMethod.POST)
    void saveAgentBonusRateSelf(SaveAgentBonusRateSelfRequest saveAgentBonusRateSelfRequest);

    @RequestMapping(value = "/bind-customer-service",method = RequestMethod.POST)
    void bindCustomerService(BindCustomerCommand bindCustomerCommand);
}
