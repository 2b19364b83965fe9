/*
 * Resolves where an open application redirects to. It looks the application up by the command's id
 * and returns a CodeCommand whose firstUrl is the application's URL. A missing application or a
 * null URL throws OtherException with a null code.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.ClickApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.dto.CodeCommand;
import com.brivitra.agent.openapp.ddd.application.exception.OtherException;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplication;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.openapp.ddd.domain.repository.OpenApplicationRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExtendAppApplication {
    
    @Autowired
    private OpenApplicationRepository openApplicationRepository;

    public CodeCommand sendCodeAndUrl(ClickApplicationCommand clickApplicationCommand) {
        OpenApplication openApplication = openApplicationRepository.fromId(new OpenApplicationId(clickApplicationCommand.getId()));
        CodeCommand command = new CodeCommand();
        // Only null is rejected, so an empty URL string is still returned.
        if (openApplication != null && openApplication.getUrl() != null){
            command.setFirstUrl(openApplication.getUrl());
        }else {
            throw new OtherException(null,"重定向地址不存在");
        }
        return command;
    }
}
