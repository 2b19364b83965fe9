/*
 * Application service for announcement records. Both methods copy a command's matching properties
 * onto a fresh Record with BeanUtils and hand it to the repository, create to save it and edit to
 * update it. No existing record is loaded before an edit.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.RecordCreateCommand;
import com.brivitra.agent.business.ddd.application.command.RecordEditCommand;
import com.brivitra.agent.business.ddd.domain.model.Record;
import com.brivitra.agent.business.ddd.domain.model.RecordId;
import com.brivitra.agent.business.ddd.domain.repository.RecordRepository;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公告备案
 */
@Service
public class RecordApplication {

    @Autowired
    private RecordRepository recordRepository;

    /**
     * 新建公告备案
     * @param command
     */
    public void create(RecordCreateCommand command) {
        Record record = new Record();
        // Properties are matched by name and assignable type, so a command property missing on
        // Record is dropped without error.
        BeanUtils.copyProperties(command, record);
        recordRepository.save(record);
    }

    /**
     * 编辑公告备案
     * @param command
     */
    public void edit(RecordEditCommand command) {
        Record record = new Record();
        BeanUtils.copyProperties(command, record);
        // The copy is followed by setting the id by hand, because the repository needs it as a
        // RecordId wrapped around the command's raw id.
        record.setId(new RecordId(command.getId()));

        recordRepository.update(record);
    }

}
