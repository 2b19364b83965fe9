/*
 * Declares endpoints for a merchant's components: add a component, add a son component, edit one,
 * delete one, and delete all sons. None is @Transactional here. The adds and the edit return void,
 * while both deletes return an int.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AddMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.AddSonComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.application.request.MerchantDelComponentRequest;
import com.brivitra.agent.promote.ddd.application.request.MerchantDeleteSonAllRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-merchant-component-application")
public interface MerchantComponentApplication {
    @RequestMapping(value = "/add-component",method = RequestMethod.POST)
    void addComponent(AddMerchantComponentCommand addMerchantComponentCommand);

    @RequestMapping(value = "/add-son-component",method = RequestMethod.POST)
    void addSonComponent(AddSonComponentCommand addSonComponentCommand);

    @RequestMapping(value = "/edit-component",method = RequestMethod.POST)
    void editComponent(EditMerchantComponentCommand editMerchantComponentCommand);

    /**
     * The deletes return an int rather than void, so callers receive a number from the
     * implementation. This interface does not define what that number means.
     */
    @RequestMapping(value = "/delete-component",method = RequestMethod.POST)
    int deleteComponent(MerchantDelComponentRequest merchantDelComponentRequest);

    @RequestMapping(value = "/delete-son-all",method = RequestMethod.POST)
    int deleteSonAll(MerchantDeleteSonAllRequest request);

}
