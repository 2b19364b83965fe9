/*
 * Maps SubAgent entities to InAgent rows in both directions. wrap feeds save and update, and
 * convertToDomain feeds fromId. wrap flattens the Contact and Address value objects into columns
 * and always writes the level from SubAgent.level. convertToDomain rebuilds those value objects
 * from the columns. countByCompanyNameOrContactPhone counts matching rows in the same table
 * without filtering on level, and delete removes a row by key alone.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.SubAgent;
import com.brivitra.agent.promote.ddd.domain.model.SubAgentId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentExample;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps SubAgent entities (渠道商, agents of level DISTRIBUTORS) to InAgent rows through InAgentMapper.
 */
@Component
public class SubAgentRepository implements Repository<SubAgent, SubAgentId> {

    @Autowired
    private InAgentMapper inAgentMapper;

    @Override
    public SubAgent fromId(SubAgentId id) {
        // A null id throws a NullPointerException before the query; a missing row gives null. The
        // level column is not checked, so any InAgent row with this id is returned as a SubAgent.
        InAgent inAgent = inAgentMapper.selectByPrimaryKey(id.getId());
        return inAgent == null ? null : convertToDomain(inAgent);
    }

    @Override
    public void save(SubAgent entity) {
        InAgent inAgent = wrap(entity);
        inAgentMapper.insertSelective(inAgent);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new SubAgentId(inAgent.getId()));
    }

    @Override
    public void update(SubAgent entity) {
        InAgent inAgent = wrap(entity);
        // wrap leaves the id unset, so it is copied here; an entity without an id throws before
        // the update is sent.
        inAgent.setId(entity.getId().getId());
        inAgentMapper.updateByPrimaryKeySelective(inAgent);
    }

    public void delete(SubAgentId id) {
        // Removes the row outright by key, with no level check and no soft-delete flag.
        inAgentMapper.deleteByPrimaryKey(id.getId());
    }

    /**
     * 公司名称或联系电话已被占用的运营商/渠道商数
     */
    public int countByCompanyNameOrContactPhone(String companyName, String contactPhone) {
        InAgentExample example = new InAgentExample();
        // The two criteria are OR-ed, so a company named X or any row with phone Y is counted; for
        // example, one row matching the name and another matching the phone give 2.
        example.createCriteria().andCompanyNameEqualTo(companyName);
        example.or().andContactPhoneEqualTo(contactPhone);
        return inAgentMapper.countByExample(example);
    }

    private InAgent wrap(SubAgent entity) {
        InAgent inAgent = new InAgent();
        inAgent.setCompanyName(entity.getCompanyName());
        // With no contact, both contact columns stay null, which a selective update treats as
        // leaving the stored values alone.
        if (entity.getContact() != null) {
            inAgent.setContact(entity.getContact().getName());
            inAgent.setContactPhone(entity.getContact().getMobilePhone());
        }
        // The level is taken from SubAgent.level, not from the entity, so every row written here
        // has that level, including on update.
        inAgent.setLevel(SubAgent.level.value);
        inAgent.setManagerId(entity.getManagerId() == null ? null : entity.getManagerId().getId());
        inAgent.setRecommendId(entity.getRecommendId() == null ? null : entity.getRecommendId().getId());
        inAgent.setCustomerServiceId(entity.getCustomerServiceId() == null ? null : entity.getCustomerServiceId().getId());
        inAgent.setpId(entity.getPId() == null ? null : entity.getPId().getId());
        inAgent.setStatus(entity.getStatus() == null ? null : entity.getStatus().value);
        inAgent.setTerm(entity.getTerm() == null ? null : entity.getTerm().value);
        // Only province, city and the street field are written; the address has no column for its
        // third part, so it is not stored.
        if (entity.getAddress() != null) {
            inAgent.setProvince(entity.getAddress().getProvince());
            inAgent.setCity(entity.getAddress().getCity());
            inAgent.setAddress(entity.getAddress().getAddress());
        }
        inAgent.setJoinTime(entity.getJoinTime());
        inAgent.setEndTime(entity.getEndTime());
        // The WeChat ratio is stored in the prorata column, which convertToDomain reads back into
        // the same position.
        inAgent.setProrata(entity.getProrataWX());
        inAgent.setProrataAlipay(entity.getProrataAlipay());
        inAgent.setCreateTime(entity.getCreateTime());
        inAgent.setUpdateTime(entity.getUpdateTime());
        inAgent.setBonusRate(entity.getBonusRate());
        inAgent.setPayProrata(entity.getPayProrata());
        return inAgent;
    }

    private SubAgent convertToDomain(InAgent in) {
        // Contact and Address are always built, even when all their columns are null, so callers
        // get the objects with null fields rather than null objects. An empty string is passed for
        // the address part that has no column.
        SubAgent subAgent = new SubAgent(in.getCompanyName(), new Contact(in.getContact(), in.getContactPhone()),
                in.getManagerId() == null ? null : new ManagerId(in.getManagerId()),
                in.getRecommendId() == null ? null : new ManagerId(in.getRecommendId()),
                in.getCustomerServiceId() == null ? null : new ManagerId(in.getCustomerServiceId()),
                in.getpId() == null ? null : new AgentId(in.getpId()),
                in.getStatus() == null ? null : SubAgent.Status.getStatus(in.getStatus()),
                new Address(in.getProvince(), in.getCity(), "", in.getAddress()),
                in.getTerm() == null ? null : SubAgent.Term.getTerm(in.getTerm()),
                in.getJoinTime(), in.getEndTime(), in.getProrata(), in.getProrataAlipay(),
                in.getCreateTime(), in.getUpdateTime(), in.getBonusRate(), in.getPayProrata());
        subAgent.setId(new SubAgentId(in.getId()));
        return subAgent;
    }
}
