/*
 * Edits a WeChat ISV commission record. It loads the record by id, lets the domain object apply
 * the new share and effective time, and then writes it back through the repository.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.EditWxIsvCommand;
import com.brivitra.agent.system.ddd.application.exception.WxIsvNotExistException;
import com.brivitra.agent.system.ddd.domain.model.WxIsv;
import com.brivitra.agent.system.ddd.domain.model.WxIsvId;
import com.brivitra.agent.system.ddd.domain.repository.WxIsvRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信isv提成
 */
@Service
public class WxIsvApplication {

    private final WxIsvRepository wxIsvRepository;

    @Autowired
    public WxIsvApplication(WxIsvRepository wxIsvRepository) {
        this.wxIsvRepository = wxIsvRepository;
    }

    /**
     * The record is loaded, changed by updateInfo, and then passed to update. The persisted state
     * is what updateInfo left on that instance.
     */
    public void editWxIsv(EditWxIsvCommand editWxIsvCommand){
        WxIsv wxIsv = wxIsvRepository.fromId(new WxIsvId(editWxIsvCommand.getId()));
        // An unknown id throws WxIsvNotExistException, and nothing is written.
        if (wxIsv == null) {
            throw new WxIsvNotExistException();
        }

        wxIsv.updateInfo(editWxIsvCommand.getNewProrata(), editWxIsvCommand.getEffectTime());

        this.wxIsvRepository.update(wxIsv);
    }
}
