/*
 * Declares merchant endpoints under one base path. They cover creation, password reset, edits by
 * an agent or by the merchant itself, enable and disable, ali and wx limit settings, lookups, a
 * raw update, an id repeat check, group creation, group-component links and channel status. None
 * is marked @Transactional, so any transaction is left to the implementation.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.business.mvc.service.dto.MerchantGroupComponentRel;
import com.brivitra.agent.business.mvc.service.dto.MerchantGroupList;
import com.brivitra.agent.promote.ddd.application.command.ConfigProraraLimitCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.DisableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.EnableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantCommand;
import com.brivitra.agent.promote.ddd.application.dto.MerchantChannelStatusDto;
import com.brivitra.agent.promote.ddd.application.request.CheckMchIdRepeatRequest;
import com.brivitra.agent.promote.ddd.application.request.GetMerchantByIdRequest;
import com.brivitra.agent.promote.ddd.application.request.GetMerchantByNameReqeust;
import com.brivitra.agent.promote.ddd.application.request.MerchantChannelStatusRequest;
import com.brivitra.agent.promote.ddd.application.request.MerchantResetPasswordRequest;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Shares its base path with DragonflyApplication, so every sub-path here must stay distinct from
 * the ones there.
 */
@RequestMapping("/business-merchant-application")
public interface MerchantApplication {

    /**
     * Alone among the command-taking methods, createMerchant returns the resulting Merchant, so
     * the caller gets the created record back in the same call.
     */
    @RequestMapping(value = "/create-merchant",method = RequestMethod.POST)
    Merchant createMerchant(CreateMerchantCommand createMerchantCommand);

    @RequestMapping(value = "/reset-password",method = RequestMethod.POST)
    void resetPassword(MerchantResetPasswordRequest merchantResetpasswordRequest);

    /**
     * The agent and self edits take the same UpdateMerchantCommand, so only the endpoint tells the
     * implementation who is editing.
     */
    @RequestMapping(value = "/edit-merchant-for-agent",method = RequestMethod.POST)
    void editMerchantForAgent(UpdateMerchantCommand updateMerchantCommand);

    @RequestMapping(value = "/edit-merchant-by-self",method = RequestMethod.POST)
    void editMerchantBySelf(UpdateMerchantCommand updateMerchantCommand);

    @RequestMapping(value = "/enable-merchant",method = RequestMethod.POST)
    void enableMerchant(EnableMerchantCommand enableMerchantCommand);

    @RequestMapping(value = "/disable-merchant",method = RequestMethod.POST)
    void disableMerchant(DisableMerchantCommand disableMerchantCommand);

    /**
     * The ali and wx limit settings share one command type, and the endpoint picks which one is
     * configured.
     */
    @RequestMapping(value = "/config-ali-prorara-limit",method = RequestMethod.POST)
    void configAliProraraLimit(ConfigProraraLimitCommand aliProraraLimitCommand);

    @RequestMapping(value = "/config-wx-prorara-limit",method = RequestMethod.POST)
    void configWXProraraLimit(ConfigProraraLimitCommand wxProraraLimitCommand);

    @RequestMapping(value ="/from-id", method = RequestMethod.POST)
    Merchant fromId(GetMerchantByIdRequest merchantId);

    /**
     * fromName is served at /from-phone and returns a List, so a lookup may match several
     * merchants or none.
     */
    @RequestMapping(value ="/from-phone", method = RequestMethod.POST)
    List<Merchant> fromName(GetMerchantByNameReqeust phone);

    /**
     * update takes the domain Merchant itself rather than a command type.
     */
    @RequestMapping(value ="/update", method = RequestMethod.POST)
    void update(Merchant merchant);


    /**
     * Answers with a plain boolean, so callers must test the result themselves.
     */
    @RequestMapping(value ="/check-repeat", method = RequestMethod.POST)
    boolean checkSubMchIdRepeat(CheckMchIdRepeatRequest checkMchIdRepeatRequest);

    @RequestMapping(value ="/merchant-group-create", method = RequestMethod.POST)
    boolean merchantGroupCre(MerchantGroupList merchantGroupList);

    @RequestMapping(value ="/merchant-group-component-rel", method = RequestMethod.POST)
    boolean merchantGroupComponentRel(MerchantGroupComponentRel merchantGroupComponentRel);

    @RequestMapping(value ="/merchant-channel-status", method = RequestMethod.POST)
    MerchantChannelStatusDto merchantChannelStatus(MerchantChannelStatusRequest merchantId);
}
