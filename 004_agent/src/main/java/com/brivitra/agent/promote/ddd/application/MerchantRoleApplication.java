/*
 * Declares the merchant role endpoints for adding, editing and deleting a role and for giving
 * components to a role. Each is a POST under one prefix and returns nothing, and none is marked
 * @Transactional here.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AddMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.GiveRoleHasComponentCommand;
import com.brivitra.agent.promote.ddd.application.request.DeleteMerchantRoleRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-merchant-role-application")
public interface MerchantRoleApplication {
    /**
     * Takes a command object, while deleteMerchantRole below takes a request object; the two
     * shapes are not interchangeable.
     */
    @RequestMapping(value = "/edit-merchant-role", method = RequestMethod.POST)
    void editMerchantRole(EditMerchantRoleCommand command);

    @RequestMapping(value = "/add-merchant-role", method = RequestMethod.POST)
    void addMerchantRole(AddMerchantRoleCommand command);

    @RequestMapping(value = "/delete-merchant-role", method = RequestMethod.POST)
    void  deleteMerchantRole(DeleteMerchantRoleRequest request);

    /**
     * Served at /business-merchant-role-application/give-component and takes
     * GiveRoleHasComponentCommand.
     */
    @RequestMapping(value = "/give-component", method = RequestMethod.POST)
    void giveComponent(GiveRoleHasComponentCommand command);
}
