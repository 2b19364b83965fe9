/*
 * Declares customer-service account endpoints under one base path: create, edit, enable, disable,
 * password reset and shift update, all POST and all void. Every method is @Transactional, so each
 * call runs in one Spring transaction and an unchecked exception rolls its writes back.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.EditCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.command.ShiftCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.request.CreateCustomerRequest;
import com.brivitra.agent.promote.ddd.application.request.CustomerResetPasRequest;
import com.brivitra.agent.promote.ddd.application.request.DisableCustomerRequest;
import com.brivitra.agent.promote.ddd.application.request.EnableCustomerRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-customer-service-application")
public interface CustomerServiceApplication {
    @Transactional
    @RequestMapping(value = "/create-customer",method = RequestMethod.POST)
    void createCustomer(CreateCustomerRequest createCustomerRequest);

    @Transactional
    @RequestMapping(value = "/edit-customer",method = RequestMethod.POST)
    void editCustomer(EditCustomerServiceCommand editCustomerCommand);

    /**
     * Enable and disable are separate endpoints with separate request types. Toggling the state
     * means choosing the endpoint, not setting a flag in one payload.
     */
    @Transactional
    @RequestMapping(value = "/enable-customer",method = RequestMethod.POST)
    void enableCustomer(EnableCustomerRequest enableCustomerRequest);

    @Transactional
    @RequestMapping(value = "/disable-customer",method = RequestMethod.POST)
    void disableCustomer(DisableCustomerRequest disableCustomerRequest);

    @Transactional
    @RequestMapping(value = "/reset-pas",method = RequestMethod.POST)
    void resetPas(CustomerResetPasRequest customerResetPasRequest);
    
    /**
     * The /update-shift sub-path also appears in ManagerApplication. The two stay distinct only
     * through their different base paths.
     */
    @Transactional
    @RequestMapping(value = "/update-shift",method = RequestMethod.POST)
    void updateShift(ShiftCustomerServiceCommand shiftCustomerServiceCommand);

}
