package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.RecordCreateCommand;
import com.brivitra.agent.business.ddd.application.command.RecordEditCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 备案
 */
@RequestMapping("/business-record-application")
public interface RecordApplication {

    /**
     * 创建备案
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    public void create(RecordCreateCommand command);

    /**
     * 修改备案
     */
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public void edit(RecordEditCommand command);

}
