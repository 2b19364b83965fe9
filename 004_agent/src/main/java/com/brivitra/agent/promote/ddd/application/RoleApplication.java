/*
 * Declares role endpoints for creating a role, editing it and allotting components to it. Each is
 * a POST under one prefix, is marked @Transactional and returns nothing.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AllotRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditRoleCommand;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-role-application")
public interface RoleApplication {

    @Transactional
    @RequestMapping(value = "/create-role", method = RequestMethod.POST)
    void createRole(CreateRoleCommand command);

    @Transactional
    @RequestMapping(value = "/edit-role", method = RequestMethod.POST)
    void editRole(EditRoleCommand command);

    /**
     * Served at /business-promote-role-application/allot-role-component; an unchecked exception in
     * the implementation rolls back the whole allotment.
     */
    @Transactional
    @RequestMapping(value = "/allot-role-component", method = RequestMethod.POST)
    void allotRoleComponent(AllotRoleCommand command);

}
