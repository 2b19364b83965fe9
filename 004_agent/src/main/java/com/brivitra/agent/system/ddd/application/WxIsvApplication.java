/*
 * HTTP contract with one POST endpoint that applies an EditWxIsvCommand under
 * /business-wx-isv-application.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.EditWxIsvCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-wx-isv-application")
public interface WxIsvApplication {

    @RequestMapping(value = "/edit-wx-isv", method = RequestMethod.POST)
    void editWxIsv(EditWxIsvCommand command);

}
