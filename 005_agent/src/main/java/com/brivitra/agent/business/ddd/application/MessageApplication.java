/*
 * Application service for in-site messages. readMark loads a message, marks it read through the
 * model and writes it back inside a transaction. initialize asks the message repository to set up
 * messages for a manager. Each method does nothing at all when the message or manager it looks up
 * is absent. Both repositories arrive through the constructor and are final.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.model.MessageId;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 站内信
 */
@Component
public class MessageApplication {

    private final MessageRepository messageRepository;

    private final ManagerRepository managerRepository;

    @Autowired
    public MessageApplication(MessageRepository messageRepository, ManagerRepository managerRepository) {
        this.messageRepository = messageRepository;
        this.managerRepository = managerRepository;
    }

    /**
     * 标记为已读
     * @param id
     */
    @Transactional
    public void readMark(MessageId id) {
        Message message = messageRepository.fromId(id);
        // An unknown id is ignored rather than reported, so marking a message that no longer
        // exists does not fail.
        if (message != null) {
            message.readMark();
            messageRepository.update(message);
        }
    }

    /**
     * 初始化站内信
     * @param id
     */
    public void initialize(ManagerId id) {
        Manager manager = managerRepository.fromId(id);
        // The loaded Manager serves only as an existence check; the repository receives just the
        // id.
        if (manager != null) {
            messageRepository.initialize(id);
        }
    }

}
