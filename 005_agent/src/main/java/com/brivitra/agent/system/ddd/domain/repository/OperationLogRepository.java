/*
 * Write-only repository for operation logs. save passes the domain object straight to
 * insertOperationLog, and fromId and update always throw, so logs can only be appended here.
 */
package com.brivitra.agent.system.ddd.domain.repository;

import com.brivitra.agent.system.ddd.dal.mapper.SystemDalDomainMapper;
import com.brivitra.agent.system.ddd.domain.model.OperationLog;
import com.brivitra.agent.system.ddd.domain.model.OperationLogId;
import com.brivitra.dddbase.Repository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Appends operation logs to the operation_log table; logs are never changed afterwards.
 */
@Component
public class OperationLogRepository implements Repository<OperationLog, OperationLogId> {

    @Autowired
    private SystemDalDomainMapper systemDalDomainMapper;

    @Override
    public OperationLog fromId(OperationLogId id) {
        throw new UnsupportedOperationException("operation logs are read through OperationLogQuery");
    }

    @Override
    public void update(OperationLog log) {
        throw new UnsupportedOperationException("operation logs are not changed");
    }

    @Override
    public void save(OperationLog log) {
        // The whole OperationLog is bound as the parameter "log". The mapping reads its fields, so
        // no separate row class is needed.
        systemDalDomainMapper.insertOperationLog(log);
    }
}
