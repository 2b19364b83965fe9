/*
 * Declares the merchant user endpoints for creating and editing ordinary, store and API users,
 * setting a store user's image, resetting passwords, and enabling or disabling a store. Each is a
 * POST under one prefix. Only createApiUser returns a value, a String, and none is marked
 * @Transactional here.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateMerchantUserApiCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantUserApiCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantUserCommand;
import com.brivitra.agent.promote.ddd.application.command.StoreUserStatusCommand;
import com.brivitra.agent.promote.ddd.application.request.MerchantResetApiPasswordRequest;
import com.brivitra.agent.promote.ddd.application.request.MerchantUserResetPasswordRequest;
import com.brivitra.agent.promote.ddd.application.request.SetStoreUserImgRequest;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateMerchantUserCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-merchant-user-application")
public interface MerchantUserApplication {

    /**
     * Returns a String produced by the implementation for the new API user; no other method in
     * this interface gives that value back, so the caller must keep it.
     */
    @RequestMapping(value = "/create-api-user", method = RequestMethod.POST)
    String createApiUser(CreateMerchantUserApiCommand command);

    /**
     * Takes CreateMerchantUserCommand from the domain service command package rather than an
     * application command, so a change to that domain type changes this endpoint's input.
     */
    @RequestMapping(value = "/create-user", method = RequestMethod.POST)
    void createUser(CreateMerchantUserCommand command);

    /**
     * editStoreUser and editUser share EditMerchantUserCommand and differ only in path.
     */
    @RequestMapping(value = "/edit-store-user", method = RequestMethod.POST)
    void editStoreUser(EditMerchantUserCommand command);

    @RequestMapping(value = "/edit-user", method = RequestMethod.POST)
    void editUser(EditMerchantUserCommand command);

    @RequestMapping(value = "/edit-api-user", method = RequestMethod.POST)
    void editApiUser(EditMerchantUserApiCommand command);

    @RequestMapping(value = "/set-store-user-img", method = RequestMethod.POST)
    void setStoreUserImg(SetStoreUserImgRequest request);

    @RequestMapping(value = "/reset-password", method = RequestMethod.POST)
    void resetPassword(MerchantUserResetPasswordRequest request);

    /**
     * Takes its own request type, separate from resetPassword's MerchantUserResetPasswordRequest.
     */
    @RequestMapping(value = "/reset-api-password", method = RequestMethod.POST)
    void resetAPiPassword(MerchantResetApiPasswordRequest request);

    /**
     * disableStore and enabledStore both take StoreUserStatusCommand. The full path
     * /business-merchant-user-application/enable-store does not clash with StoreApplication's
     * enable-store because the class prefixes differ.
     */
    @RequestMapping(value = "/disable-store", method = RequestMethod.POST)
    void  disableStore(StoreUserStatusCommand command);

    @RequestMapping(value = "/enable-store", method = RequestMethod.POST)
    void  enabledStore(StoreUserStatusCommand command);
}
