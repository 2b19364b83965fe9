/*
 * Declares store endpoints for creating and editing a store, creating and editing its API form,
 * changing its shop id, writing it off and enabling it. Each is a POST under one prefix.
 * storeCreate returns a long and storeApiCreate a String, while the others return nothing, and
 * none is marked @Transactional here.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateStoreApiCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateStoreCommand;
import com.brivitra.agent.promote.ddd.application.command.EditShopIdCommand;
import com.brivitra.agent.promote.ddd.application.command.EditStoreApiCommand;
import com.brivitra.agent.promote.ddd.application.command.EditStoreCommand;
import com.brivitra.agent.promote.ddd.application.command.EditStoreStatusCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-store-application")
public interface StoreApplication {
    /**
     * Returns a primitive long, so the implementation cannot hand back null for it.
     */
    @RequestMapping(value = "/store-create", method = RequestMethod.POST)
    long storeCreate(CreateStoreCommand command);

    @RequestMapping(value = "/store-edit", method = RequestMethod.POST)
    void storeEdit(EditStoreCommand command);

    /**
     * Mirrors createApiUser in MerchantUserApplication by returning a String for the new API
     * entry.
     */
    @RequestMapping(value = "/store-api-create", method = RequestMethod.POST)
    String storeApiCreate(CreateStoreApiCommand command);

    @RequestMapping(value = "/store-api-edit", method = RequestMethod.POST)
    void storeApiEdit(EditStoreApiCommand command);

    @RequestMapping(value = "/store-edit-shopid", method = RequestMethod.POST)
    void storeEditShopId(EditShopIdCommand command);

    /**
     * writeoffStore and enabledStore share EditStoreStatusCommand and differ only in path.
     */
    @RequestMapping(value = "/write-off-store", method = RequestMethod.POST)
    void  writeoffStore(EditStoreStatusCommand command);

    @RequestMapping(value = "/enable-store", method = RequestMethod.POST)
    void  enabledStore(EditStoreStatusCommand command);
}
