/*
 * Edits an Alipay ISV commission record. It loads the record by id, lets the domain object apply
 * the new share and effective time, and then writes the same object back through the repository.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.EditALiIsvCommand;
import com.brivitra.agent.system.ddd.application.exception.ALiIsvNotExistException;
import com.brivitra.agent.system.ddd.domain.model.ALiIsv;
import com.brivitra.agent.system.ddd.domain.model.ALiIsvId;
import com.brivitra.agent.system.ddd.domain.repository.ALiIsvRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付宝isv提成
 */
@Service
public class ALiIsvApplication {

    private final ALiIsvRepository aLiIsvRepository;

    @Autowired
    public ALiIsvApplication(ALiIsvRepository aLiIsvRepository) {
        this.aLiIsvRepository = aLiIsvRepository;
    }

    /**
     * Runs in three steps: load, mutate, update. The update receives the instance that updateInfo
     * changed, so skipping updateInfo would persist the old values.
     */
    public void editALiIsv(EditALiIsvCommand editALiIsvCommand){
        ALiIsv aLiIsv = aLiIsvRepository.fromId(new ALiIsvId(editALiIsvCommand.getId()));
        // A missing record stops the edit before anything is written, and the caller gets
        // ALiIsvNotExistException.
        if (aLiIsv == null) {
            throw new ALiIsvNotExistException();
        }

        aLiIsv.updateInfo(editALiIsvCommand.getNewProrata(), editALiIsvCommand.getEffectTime());

        this.aLiIsvRepository.update(aLiIsv);
    }
}
