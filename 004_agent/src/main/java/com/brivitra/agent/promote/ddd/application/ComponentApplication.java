/*
 * Declares the create, edit, delete and sub-component create endpoints for components under one
 * base path, all POST and all void. Every method is marked @Transactional, so under Spring
 * transaction management each call's writes commit or roll back together.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateSubComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditComponentCommand;
import com.brivitra.agent.promote.ddd.application.request.DeleteComponentRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-component-application")
public interface ComponentApplication {
    @Transactional
    @RequestMapping(value = "/create-component-command",method = RequestMethod.POST)
    void createComponent(CreateComponentCommand createComponentCommand);

    @Transactional
    @RequestMapping(value = "/edit-component",method = RequestMethod.POST)
    void editComponent(EditComponentCommand editComponentCommand);

    @Transactional
    @RequestMapping(value = "/delete-component",method = RequestMethod.POST)
    void deleteComponent(DeleteComponentRequest deleteComponentRequest);

    /**
     * A sub-component has its own command type and path, separate from createComponent.
     */
    @Transactional
    @RequestMapping(value = "/create-sub-component",method = RequestMethod.POST)
    void createSubComponent(CreateSubComponentCommand createSubComponentCommand);
}
