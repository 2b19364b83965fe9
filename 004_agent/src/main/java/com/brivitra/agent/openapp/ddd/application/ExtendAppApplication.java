/*
 * Declares the remote endpoint that handles an application click; ExtendAppApplicationClient calls
 * it through Feign.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.ClickApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.dto.CodeCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * description: 应用点击block 处理
 **/
@RequestMapping("/business-extend-application")
public interface ExtendAppApplication {

    /**
     * Takes the click command and returns a CodeCommand that pairs a code with a first URL.
     */
    @RequestMapping(value = "/send-code-and-url", method = RequestMethod.POST)
    CodeCommand sendCodeAndUrl(ClickApplicationCommand clickApplicationCommand);

}
