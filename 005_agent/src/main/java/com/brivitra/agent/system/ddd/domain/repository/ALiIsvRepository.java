/*
 * Turns an ali_isv row into an ALiIsv and writes back only newProrata and effectTime. fromId
 * returns null for an unknown id. update leaves every other field unpersisted, and save always
 * throws, so ALiIsv rows are never inserted from here.
 */
package com.brivitra.agent.system.ddd.domain.repository;

import com.brivitra.agent.system.ddd.dal.dto.IsvInfoRow;
import com.brivitra.agent.system.ddd.dal.mapper.SystemDalDomainMapper;
import com.brivitra.agent.system.ddd.domain.model.ALiIsv;
import com.brivitra.agent.system.ddd.domain.model.ALiIsvId;
import com.brivitra.dddbase.Repository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Loads an ALiIsv from its ali_isv row and writes back the new prorata and its effect time.
 */
@Component
public class ALiIsvRepository implements Repository<ALiIsv, ALiIsvId> {

    @Autowired
    private SystemDalDomainMapper systemDalDomainMapper;

    @Override
    public ALiIsv fromId(ALiIsvId id) {
        IsvInfoRow row = systemDalDomainMapper.selectAliIsv(id.getId());
        if (row == null) {
            return null;
        }
        ALiIsv isv = new ALiIsv(row.getName(), row.getPid(), row.getAppid(), row.getAliKey(), row.getPublicKey(),
                row.getThisProrata(), row.getNewProrata(), row.getEffectTime());
        // Sets the id from the argument rather than from the row, so the aggregate keeps the exact
        // id object it was asked for.
        isv.setId(id);
        return isv;
    }

    @Override
    public void update(ALiIsv isv) {
        // No other changed field reaches the database. The count of updated rows is not checked.
        systemDalDomainMapper.updateAliIsvProrata(isv.getId().getId(), isv.getNewProrata(), isv.getEffectTime());
    }

    @Override
    public void save(ALiIsv isv) {
        throw new UnsupportedOperationException("ALiIsv rows are not created here");
    }
}
