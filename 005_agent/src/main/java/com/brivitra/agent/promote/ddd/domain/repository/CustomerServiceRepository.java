/*
 * Stores customer-service staff in the same InAgentManager table that ManagerRepository uses, with
 * the type column holding the CustomerType code. Reads go through convertToDomain and writes go
 * through wrap; each turns enums and ids into their raw column values, or back, and keeps null as
 * null. The two phone checks search that whole table. A number already held by any row, including
 * a manager or someone from another agent, therefore counts as taken.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.CustomerService;
import com.brivitra.agent.promote.ddd.domain.model.CustomerServiceId;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InAgentManagerExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps CustomerService entities (people of type SERVICE) to InAgentManager rows through InAgentManagerMapper.
 */
@Component
public class CustomerServiceRepository implements Repository<CustomerService, CustomerServiceId> {

    @Autowired
    private InAgentManagerMapper inAgentManagerMapper;

    @Override
    public CustomerService fromId(CustomerServiceId id) {
        // An unknown id gives null, and convertToDomain runs only on a row that was found.
        InAgentManager inAgentManager = inAgentManagerMapper.selectByPrimaryKey(id.getId());
        return inAgentManager == null ? null : convertToDomain(inAgentManager);
    }

    @Override
    public void save(CustomerService entity) {
        InAgentManager inAgentManager = wrap(entity);
        inAgentManagerMapper.insertSelective(inAgentManager);
        // The generated key is read from the row object after the insert and stored on the entity,
        // so later updates can find the row.
        entity.setId(new CustomerServiceId(inAgentManager.getId()));
    }

    @Override
    public void update(CustomerService entity) {
        InAgentManager inAgentManager = wrap(entity);
        // The entity must already have an id; wrap never sets one.
        inAgentManager.setId(entity.getId().getId());
        inAgentManagerMapper.updateByPrimaryKeySelective(inAgentManager);
    }

    /**
     * 新建时校验手机号: the person already holding this phone, or null
     */
    public CustomerService checkParameterCreating(CustomerService customerService) {
        InAgentManagerExample example = new InAgentManagerExample();
        // Only the phone is matched, with no filter on type or agent. A manager row with the same
        // number is returned too.
        example.createCriteria().andMobilePhoneEqualTo(customerService.getMobilePhone());
        List<InAgentManager> list = inAgentManagerMapper.selectByExample(example);
        // When several rows share the phone, only the first one returned is converted; an empty
        // result means the number is free.
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    /**
     * 编辑时校验手机号: another person holding this phone, or null
     */
    public CustomerService checkParameter(CustomerService customerService) {
        InAgentManagerExample example = new InAgentManagerExample();
        // Excluding the person's own id lets an unchanged phone pass. For person 7 with phone P,
        // only rows other than 7 that hold P are reported. getId() must not be null here.
        example.createCriteria().andMobilePhoneEqualTo(customerService.getMobilePhone()).andIdNotEqualTo(customerService.getId().getId());
        List<InAgentManager> list = inAgentManagerMapper.selectByExample(example);
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    private InAgentManager wrap(CustomerService entity) {
        InAgentManager inAgentManager = new InAgentManager();
        inAgentManager.setName(entity.getName());
        inAgentManager.setMobilePhone(entity.getMobilePhone());
        inAgentManager.setEmail(entity.getEmail());
        inAgentManager.setAgentId(entity.getAgentId() == null ? null : entity.getAgentId().getId());
        inAgentManager.setCreateTime(entity.getCreateTime());
        inAgentManager.setUpdateTime(entity.getUpdateTime());
        // Sex is narrowed to a byte for its column, while status and type are stored as their
        // value fields without a cast.
        inAgentManager.setSex(entity.getSex() == null ? null : (byte) entity.getSex().value);
        inAgentManager.setStatus(entity.getStatus() == null ? null : entity.getStatus().value);
        inAgentManager.setType(entity.getCustomerType() == null ? null : entity.getCustomerType().value);
        return inAgentManager;
    }

    private CustomerService convertToDomain(InAgentManager in) {
        // Each nullable column becomes a null field rather than going through a lookup, so only
        // non-null codes reach Sex.getSex, Status.getStatus and CustomerType.getType.
        CustomerService customerService = new CustomerService(in.getName(), in.getMobilePhone(), in.getEmail(),
                in.getAgentId() == null ? null : new AgentId(in.getAgentId()), in.getCreateTime(), in.getUpdateTime(),
                in.getSex() == null ? null : Sex.getSex(in.getSex()),
                in.getStatus() == null ? null : CustomerService.Status.getStatus(in.getStatus()),
                in.getType() == null ? null : CustomerService.CustomerType.getType(in.getType()));
        customerService.setId(new CustomerServiceId(in.getId()));
        return customerService;
    }
}
