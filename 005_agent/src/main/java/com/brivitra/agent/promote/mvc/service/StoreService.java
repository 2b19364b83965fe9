/*
 * Declares a service contract with one void operation taking a StoreCreateVo.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;

public interface StoreService{

    void storeCreate(StoreCreateVo storeCreateVo);
}
