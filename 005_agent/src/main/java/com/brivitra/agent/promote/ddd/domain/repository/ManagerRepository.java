/*
 * Stores managers in the InAgentManager table, which CustomerServiceRepository shares, with the
 * type column holding the ManagerType code. Beyond basic CRUD it offers lookups by phone and by
 * agent, a count of an agent's people, and phone duplicate checks. None of these queries filter on
 * type, so they also see customer-service rows. wrap and convertToDomain handle every conversion
 * between enums or ids and column values, and keep nulls as nulls.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InAgentManagerExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps Manager entities to InAgentManager rows through InAgentManagerMapper.
 */
@Component
public class ManagerRepository implements Repository<Manager, ManagerId> {

    @Autowired
    private InAgentManagerMapper inAgentManagerMapper;

    @Override
    public Manager fromId(ManagerId id) {
        // The typed id is unwrapped, so both overloads share one lookup; a null ManagerId fails on
        // getId().
        return fromId(id.getId());
    }

    public Manager fromId(Long id) {
        InAgentManager inAgentManager = inAgentManagerMapper.selectByPrimaryKey(id);
        // A missing row gives null, not an exception.
        return inAgentManager == null ? null : convertToDomain(inAgentManager);
    }

    @Override
    public void save(Manager entity) {
        InAgentManager inAgentManager = wrap(entity);
        inAgentManagerMapper.insertSelective(inAgentManager);
        // The new key is copied from the row object after the insert, so the entity has an id only
        // after this returns.
        entity.setId(new ManagerId(inAgentManager.getId()));
    }

    @Override
    public void update(Manager entity) {
        InAgentManager inAgentManager = wrap(entity);
        // wrap never sets an id, so the key is added here, and the entity must already have been
        // saved.
        inAgentManager.setId(entity.getId().getId());
        inAgentManagerMapper.updateByPrimaryKeySelective(inAgentManager);
    }

    public void deleteByPrimaryKey(ManagerId managerId) {
        // Only the agent-manager row is deleted here; nothing else is touched.
        inAgentManagerMapper.deleteByPrimaryKey(managerId.getId());
    }

    /**
     * 按手机号查询人员, null when no one has it
     */
    public Manager fromByMobilePhone(String mobilePhone) {
        InAgentManagerExample example = new InAgentManagerExample();
        // The query has no ordering, so when several rows share the phone, which one comes first
        // is left to the database.
        example.createCriteria().andMobilePhoneEqualTo(mobilePhone);
        List<InAgentManager> list = inAgentManagerMapper.selectByExample(example);
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    /**
     * 运营商的第一个人员(创建运营商时建的管理员), null when there is none
     */
    public Manager fromManagerByAgentId(Long agentId) {
        InAgentManagerExample example = new InAgentManagerExample();
        example.createCriteria().andAgentIdEqualTo(agentId);
        // Sorting by id ascending makes the row with the smallest id the one returned when an
        // agent has several people.
        example.setOrderByClause("id asc");
        List<InAgentManager> list = inAgentManagerMapper.selectByExample(example);
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    public int fromCountByAgentId(Long agentId) {
        InAgentManagerExample example = new InAgentManagerExample();
        example.createCriteria().andAgentIdEqualTo(agentId);
        // Counts every row of the agent, whatever its type or status.
        return inAgentManagerMapper.countByExample(example);
    }

    /**
     * 手机号重复数; a non-null agentId leaves that agent's own people out
     */
    public int countByMobilePhone(AgentId agentId, String mobilePhone) {
        InAgentManagerExample example = new InAgentManagerExample();
        InAgentManagerExample.Criteria criteria = example.createCriteria().andMobilePhoneEqualTo(mobilePhone);
        // With agent 5 and phone P, only rows holding P that belong to other agents are counted.
        // With a null agentId, every row holding P is counted.
        if (agentId != null) {
            criteria.andAgentIdNotEqualTo(agentId.getId());
        }
        return inAgentManagerMapper.countByExample(example);
    }

    /**
     * 新建时校验手机号: the person already holding this phone, or null
     */
    public Manager checkParameterCreating(Manager manager) {
        // Same as fromByMobilePhone: any existing holder of the phone is returned, even one of
        // another type.
        return fromByMobilePhone(manager.getMobilePhone());
    }

    /**
     * 编辑时校验手机号: another person holding this phone, or null
     */
    public Manager checkParameter(Manager manager) {
        InAgentManagerExample example = new InAgentManagerExample();
        // Leaving out the manager's own id lets an unchanged phone pass the check on edit. getId()
        // must not be null.
        example.createCriteria().andMobilePhoneEqualTo(manager.getMobilePhone()).andIdNotEqualTo(manager.getId().getId());
        List<InAgentManager> list = inAgentManagerMapper.selectByExample(example);
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    /**
     * Every field except the id is copied, so one mapping serves both insert and update.
     */
    private InAgentManager wrap(Manager entity) {
        InAgentManager inAgentManager = new InAgentManager();
        inAgentManager.setName(entity.getName());
        inAgentManager.setMobilePhone(entity.getMobilePhone());
        inAgentManager.setEmail(entity.getEmail());
        inAgentManager.setAgentId(entity.getAgentId() == null ? null : entity.getAgentId().getId());
        inAgentManager.setCreateTime(entity.getCreateTime());
        inAgentManager.setUpdateTime(entity.getUpdateTime());
        inAgentManager.setSex(entity.getSex() == null ? null : (byte) entity.getSex().value);
        inAgentManager.setStatus(entity.getStatus() == null ? null : entity.getStatus().value);
        // The manager type's value fills the same type column that customer-service rows use.
        inAgentManager.setType(entity.getManagerType() == null ? null : entity.getManagerType().value);
        return inAgentManager;
    }

    private Manager convertToDomain(InAgentManager in) {
        // Null columns stay null fields, so only non-null codes are looked up in Sex,
        // Manager.Status and Manager.ManagerType.
        Manager manager = new Manager(in.getName(), in.getMobilePhone(), in.getEmail(),
                in.getAgentId() == null ? null : new AgentId(in.getAgentId()), in.getCreateTime(), in.getUpdateTime(),
                in.getSex() == null ? null : Sex.getSex(in.getSex()),
                in.getStatus() == null ? null : Manager.Status.getStatus(in.getStatus()),
                in.getType() == null ? null : Manager.ManagerType.getType(in.getType()));
        manager.setId(new ManagerId(in.getId()));
        return manager;
    }
}
