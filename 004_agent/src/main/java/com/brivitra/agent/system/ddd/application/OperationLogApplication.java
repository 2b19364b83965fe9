/*
 * HTTP contract with one POST endpoint that records an OperationLogCommond as an operation log
 * entry.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.OperationLogCommond;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-operation-application")
public interface OperationLogApplication {

    @RequestMapping(value = "/add-log", method = RequestMethod.POST)
    void addOperatioLog(OperationLogCommond operationLog);

}
