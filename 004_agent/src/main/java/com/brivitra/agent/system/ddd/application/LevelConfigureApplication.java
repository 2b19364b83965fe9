/*
 * HTTP contract with one POST endpoint that applies an UpdateLevelConfigureCommand.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.UpdateLevelConfigureCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-level-configure-application")
public interface LevelConfigureApplication {

    /**
     * Unlike the other application endpoints here, it returns an int, which the implementation
     * produces.
     */
    @RequestMapping(value = "/edit-level-configure", method = RequestMethod.POST)
    int editLevelConfigure(UpdateLevelConfigureCommand command);

}
