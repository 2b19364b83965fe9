/*
 * Persists Agent aggregates through InAgentMapper, translating between the domain object and the
 * InAgent row using MyBatis Generator-style example criteria. Reads pass each row through
 * convertToDomain, which rebuilds ids, contact, address and enum fields. Writes pass the entity
 * through wrap, which copies fields onto a new row object without its id. update then sets the id
 * and issues a selective update, so properties left null are not written. save inserts and copies
 * the id the insert leaves on the row back onto the entity, while the count and transfer methods
 * build their own criteria directly.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.agent.promote.ddd.domain.model.Term;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentRepository implements Repository<Agent, AgentId> {

    private final InAgentMapper inAgentMapper;

    @Autowired
    public AgentRepository(InAgentMapper inAgentMapper) {
        this.inAgentMapper = inAgentMapper;
    }

    @Override
    public Agent fromId(AgentId id) {
        // Returns null instead of throwing when no row has this id.
        InAgent inAgent = inAgentMapper.selectByPrimaryKey(id.getId());
        if (inAgent != null) {
            return convertToDomain(inAgent);
        }
        return null;
    }

    /**
     * 根据等级查询
     */
    public List<Agent> searchByLevels(Integer[] levels) {
        InAgentExample example = new InAgentExample();
        // Turns the array into a list for the IN condition; a non-matching query returns a new
        // empty list rather than going through conversion.
        example.createCriteria().andLevelIn(Arrays.asList(levels));
        List<InAgent> inAgentList = inAgentMapper.selectByExample(example);
        return inAgentList.isEmpty() ? new ArrayList<>() : convertToDomain(inAgentList);
    }

    @Override
    public void update(Agent entity) {
        InAgent inAgent = wrap(entity);
        // wrap() never sets the id, and updateByPrimaryKeySelective locates the row by it, so it
        // must be set here.
        inAgent.setId(entity.getId().getId());
        inAgentMapper.updateByPrimaryKeySelective(inAgent);
    }

    @Override
    public void save(Agent entity) {
        InAgent inAgent = wrap(entity);
        inAgentMapper.insertSelective(inAgent);
        // Reads back the key the insert left on the row object, so the caller's entity carries its
        // new id after save.
        entity.setId(new AgentId(inAgent.getId()));
    }

    public void delete(AgentId agentId) {
        inAgentMapper.deleteByPrimaryKey(agentId.getId());
    }

    @Deprecated
    public int countAgent(Long agentId, String companyName, String contactPhone) {
        // Counts other agents that share the company name or the contact phone. The first criteria
        // is placed into the example by createCriteria, while the second is added through or(),
        // giving (name = companyName AND id ≠ agentId) OR (id ≠ agentId AND phone = contactPhone).
        // For example, with agentId 5, any row other than 5 matching either the name or the phone
        // is counted.
        InAgentExample inAgentExample = new InAgentExample();
        InAgentExample.Criteria criteria = inAgentExample.createCriteria();
        criteria.andCompanyNameEqualTo(companyName);
        criteria.andIdNotEqualTo(agentId);

        InAgentExample.Criteria criteria11 = inAgentExample.createCriteria();
        criteria11.andIdNotEqualTo(agentId);
        criteria11.andContactPhoneEqualTo(contactPhone);
        inAgentExample.or(criteria11);

        return inAgentMapper.countByExample(inAgentExample);
    }

    public int countByCompanyName(AgentId agentId, String companyName) {
        InAgentExample example = new InAgentExample();
        InAgentExample.Criteria criteria = example.createCriteria();
        criteria.andCompanyNameEqualTo(companyName);
        // With a null agentId every row with that name counts; otherwise the given agent's own row
        // is excluded.
        if (agentId != null) {
            criteria.andIdNotEqualTo(agentId.getId());
        }
        return inAgentMapper.countByExample(example);
    }

    /**
     * 查询合作商用等级
     */
    public List<Agent> searchByLevel(List<Integer> levels) {
        InAgentExample example = new InAgentExample();
        example.createCriteria().andLevelIn(levels);
        List<InAgent> inAgentList = inAgentMapper.selectByExample(example);
        List<Agent> agentList = new ArrayList<>();
        // Same query as searchByLevels but taking a list, and it always converts through a freshly
        // built list.
        inAgentList.forEach(inAgent -> {
            agentList.add(convertToDomain(inAgent));
        });
        return agentList;
    }

    /**
     * 将属于 managerId 的指定合作商转移给 toManagerId
     */
    public void updateAgentShift(ManagerId managerId, ManagerId toManagerId,AgentId agentId) {
        InAgentExample inAgentExample = new InAgentExample();
        // The agent is matched on both id and current manager, so a transfer from the wrong
        // manager finds nothing and silently does nothing.
        inAgentExample.createCriteria().andManagerIdEqualTo(managerId.getId()).andIdEqualTo(agentId.getId());
        List<InAgent> inAgents =  inAgentMapper.selectByExample(inAgentExample);
        if(inAgents.size() > 0){
            long agentIds = inAgents.get(0).getId();
            // A new row object holding only id and managerId, so the selective update changes just
            // the manager column.
            InAgent inAgent = new InAgent();
            inAgent.setId(agentIds);
            inAgent.setManagerId(toManagerId.getId());
            inAgentMapper.updateByPrimaryKeySelective(inAgent);
        }
    }

    /**
     * Copies domain fields onto a fresh row object, leaving the id unset. Null value objects
     * become null columns, and a null contact or address leaves its columns unset. Enum fields are
     * stored as their value numbers.
     */
    private InAgent wrap(Agent entity) {
        InAgent inAgent = new InAgent();
        inAgent.setCompanyName(entity.getCompanyName());
        if (entity.getContact() != null) {
            inAgent.setContact(entity.getContact().getName());
            inAgent.setContactPhone(entity.getContact().getMobilePhone());
        }
        inAgent.setLevel(entity.getLevel() == null ? null : entity.getLevel().value);
        inAgent.setManagerId(entity.getManagerId() == null ? null : entity.getManagerId().getId());
        inAgent.setRecommendId(entity.getRecommendId() == null ? null : entity.getRecommendId().getId());
        inAgent.setJoinTime(entity.getJoinTime());
        inAgent.setEndTime(entity.getEndTime());
        inAgent.setStatus(entity.getStatus() == null ? null : entity.getStatus().value);
        inAgent.setTerm(entity.getTerm() == null ? null : entity.getTerm().value);
        if (entity.getAddress() != null) {
            inAgent.setProvince(entity.getAddress().getProvince());
            inAgent.setCity(entity.getAddress().getCity());
            inAgent.setAddress(entity.getAddress().getAddress());
        }
        inAgent.setCustomerServiceId(entity.getCustomerServiceId() == null ? null : entity.getCustomerServiceId().getId());
        inAgent.setpId(entity.getPId() == null ? null : entity.getPId().getId());
        inAgent.setProrata(entity.getProrata());
        inAgent.setProrataAlipay(entity.getProrataAlipay());
        inAgent.setCreateTime(entity.getCreateTime());
        inAgent.setUpdateTime(entity.getUpdateTime());
        inAgent.setBonusRate(entity.getBonusRate());
        inAgent.setPayProrata(entity.getPayProrata());
        return inAgent;
    }

    /**
     * managerId is always wrapped, so a null column yields a ManagerId holding null, and a Contact
     * is built even when both contact columns are null. The address's third component is always
     * the empty string.
     */
    public Agent convertToDomain(InAgent inAgent) {
        // Null recommend, customer service and parent columns give null ids (as wrap() writes them).
        return new Agent(new AgentId(inAgent.getId()),
                inAgent.getCompanyName(), new Contact(inAgent.getContact(), inAgent.getContactPhone()),
                new ManagerId(inAgent.getManagerId()), inAgent.getRecommendId() == null ? null : new ManagerId(inAgent.getRecommendId()),
                inAgent.getCustomerServiceId() == null ? null : new ManagerId(inAgent.getCustomerServiceId()),
                inAgent.getpId() == null ? null : new AgentId(inAgent.getpId()), PromoteStatus.getStatus(inAgent.getStatus()), Level.getLevel(inAgent.getLevel()), Term.getTerm(inAgent.getTerm()),
                new Address(inAgent.getProvince(), inAgent.getCity(), "", inAgent.getAddress()),
                inAgent.getJoinTime(), inAgent.getEndTime(), inAgent.getCreateTime(), inAgent.getUpdateTime(), 
                inAgent.getProrata(), inAgent.getProrataAlipay(), inAgent.getBonusRate(), inAgent.getPayProrata());
    }

    public List<Agent> convertToDomain(List<InAgent> inAgentList) {
        // Converts row by row through the single-row convertToDomain, preserving the mapper's
        // order.
        List<Agent> agentList = new ArrayList<>();
        inAgentList.forEach(inAgent -> {
            agentList.add(convertToDomain(inAgent));
        });
        return agentList;
    }
}
