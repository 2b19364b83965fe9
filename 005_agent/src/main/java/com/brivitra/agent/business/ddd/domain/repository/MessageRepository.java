/*
 * Persists Message aggregates as InMessage rows through InMessageMapper, holding creator and
 * acceptId as ManagerId and the enable flag as Message.Enable. update and save build the row by
 * hand and stamp the update time with the current time. save also sets the create time and copies
 * the generated key back. initialize delegates to a separate DAL mapper, keyed by the receiving
 * manager's id.
 */
package com.brivitra.agent.business.ddd.domain.repository;

import com.brivitra.agent.business.ddd.dal.mapper.MessageDalDomainMapper;
import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.model.MessageId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMessageMapper;
import com.brivitra.partner.platform.model.InMessage;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MessageRepository implements Repository<Message, MessageId> {
    @Autowired
    private InMessageMapper inMessageMapper;
    @Autowired
    private MessageDalDomainMapper messageDalDomainMapper;

    @Override
    public Message fromId(MessageId id) {
        InMessage inMessage = inMessageMapper.selectByPrimaryKey(id.getId());
        // A missing row yields null, and the stored enable byte is converted back through
        // Message.Enable.getEnable.
        return inMessage == null ? null : new Message(new MessageId(inMessage.getId()),
                new ManagerId(inMessage.getCreator()), new ManagerId(inMessage.getAcceptId()),
                inMessage.getContent(), Message.Enable.getEnable(inMessage.getEnable()),
                inMessage.getCreateTime(), inMessage.getUpdateTime());
    }

    @Override
    public void update(Message entity) {
        InMessage inMessage = new InMessage();
        // Id, creator, accept id and enable are dereferenced without checks, so update needs a
        // saved Message with all of them set; create time is not set here.
        inMessage.setId(entity.getId().getId());
        inMessage.setCreator(entity.getCreator().getId());
        inMessage.setAcceptId(entity.getAcceptId().getId());
        inMessage.setContent(entity.getContent());
        // The enable value is narrowed to a byte for the column.
        inMessage.setEnable((byte)entity.getEnable().value);
        inMessage.setUpdateTime(new Date());
        inMessageMapper.updateByPrimaryKeySelective(inMessage);
    }

    @Override
    public void save(Message entity) {
        InMessage inMessage = new InMessage();
        inMessage.setCreator(entity.getCreator().getId());
        inMessage.setAcceptId(entity.getAcceptId().getId());
        inMessage.setContent(entity.getContent());
        inMessage.setEnable((byte)entity.getEnable().value);
        inMessage.setUpdateTime(new Date());
        inMessage.setCreateTime(new Date());
        inMessageMapper.insertSelective(inMessage);
        entity.setId(new MessageId(inMessage.getId()));
    }

    public void initialize(ManagerId acceptId){
        messageDalDomainMapper.initialize(acceptId.getId());
    }
}
