/*
 * Writes Record objects to InWorkLogging rows through InWorkLoggingMapper, copying same-named
 * properties with BeanUtils.
 */
package com.brivitra.agent.business.ddd.domain.repository;

import com.brivitra.agent.business.ddd.domain.model.Record;
import com.brivitra.agent.business.ddd.domain.model.RecordId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InWorkLoggingMapper;
import com.brivitra.partner.platform.model.InWorkLogging;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RecordRepository implements Repository<Record, RecordId> {

    @Autowired
    private InWorkLoggingMapper inWorkLoggingMapper;

    @Override
    public Record fromId(RecordId recordId) {
        return null;
    }

    @Override
    public void update(Record record) {
        InWorkLogging in = new InWorkLogging();
        BeanUtils.copyProperties(record, in);
        // The RecordId is not a plain long, so the key is set by hand after the copy, and a Record
        // without an id throws NullPointerException here.
        in.setId(record.getId().getId());
        inWorkLoggingMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(Record record) {
        InWorkLogging in = new InWorkLogging();
        // Only same-named, type-compatible properties reach the row before the selective insert.
        BeanUtils.copyProperties(record, in);
        inWorkLoggingMapper.insertSelective(in);
    }

}
