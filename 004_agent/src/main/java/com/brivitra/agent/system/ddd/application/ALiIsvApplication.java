/*
 * HTTP contract with a single POST endpoint that applies an EditALiIsvCommand under
 * /business-ali-isv-application.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.EditALiIsvCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-ali-isv-application")
public interface ALiIsvApplication {

    @RequestMapping(value = "/edit-ali-isv", method = RequestMethod.POST)
    void editALiIsv(EditALiIsvCommand command);

}
