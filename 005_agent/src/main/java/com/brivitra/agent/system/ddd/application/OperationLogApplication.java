/*
 * Records one operation log entry. It copies the command's fields into an OperationLog and saves
 * that through OperationLogRepository.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.OperationLogCommond;
import com.brivitra.agent.system.ddd.domain.model.OperationLog;
import com.brivitra.agent.system.ddd.domain.repository.OperationLogRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OperationLogApplication {

    @Autowired
    private OperationLogRepository operationLogRepository;

    public void addOperatioLog(OperationLogCommond o) {

        // Channel and status arrive as raw codes and are turned into the OperationLog.Channel and
        // OperationLog.Status enums by their lookup methods. The other fields pass through
        // unchanged, in constructor order.
        OperationLog operationLog = new OperationLog(o.getAccountName(),
                o.getOperTime(), o.getIp(),
                OperationLog.Channel.getChannel(o.getChannel()),
                OperationLog.Status.getStatus(o.getStatus()),
                o.getUserName(), o.getRequestDesc(), o.getRequestPath(),
                o.getProcessingTimeMillis(), o.getExceptionInfo(), o.getRequestParams());

        operationLogRepository.save(operationLog);
    }
}
