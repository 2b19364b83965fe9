/*
 * Static helpers that translate agent data between the stored InAgent row, the SubAgent domain
 * object and the CreateSubAgent command. Reading an InAgent wraps its raw ids into ManagerId,
 * AgentId and SubAgentId, and maps status and term codes through the SubAgent enums. Writing an
 * InAgent unwraps them again, with a null check on each optional part. Building from a
 * CreateSubAgent produces a SubAgent with no id attached.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.SubAgent;
import com.brivitra.agent.promote.ddd.domain.model.SubAgentId;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateSubAgent;
import com.brivitra.partner.platform.model.InAgent;

/**
 * 代理商工厂
 */
public class SimpleAgentFactory {

    /**
     * 根据持久层agent创建domain层的SubAgent
     */
    public static SubAgent buildSubAgentByInAgent(InAgent inAgent){

        // Contact gets only a name and a phone here, and Address is built with an empty district.
        Contact contact = new Contact(
                inAgent.getContact(), inAgent.getContactPhone()
        );
        Address address = new Address(
                inAgent.getProvince(), inAgent.getCity(), "",
                inAgent.getAddress()
        );
        // managerId, recommendId and customerServiceId are all wrapped as ManagerId and pId as
        // AgentId. Status and term codes are mapped through SubAgent.Status.getStatus and
        // SubAgent.Term.getTerm.
        SubAgent subAgent = new SubAgent(
                inAgent.getCompanyName(), contact, new ManagerId(inAgent.getManagerId()),
                new ManagerId(inAgent.getRecommendId()), new ManagerId(inAgent.getCustomerServiceId()),
                new AgentId(inAgent.getpId()), SubAgent.Status.getStatus(inAgent.getStatus()),
                address, SubAgent.Term.getTerm(inAgent.getTerm()), inAgent.getJoinTime(),
                inAgent.getEndTime(), inAgent.getProrata(),inAgent.getProrataAlipay(),inAgent.getCreateTime(),
                inAgent.getUpdateTime(), inAgent.getBonusRate(),inAgent.getPayProrata()
        );
        // The id is attached after construction, as a SubAgentId taken from the row.
        subAgent.setId(new SubAgentId(inAgent.getId()));
        return subAgent;
    }

    /**
     * 根据domain层的SubAgent创建持久层的InAgent
     */
    public static InAgent buildInAgentBySubAgent(SubAgent subAgent){
        // The row's id is not set here and no district is written, so the result carries no key
        // from this method.
        InAgent inAgent = new InAgent();
        Contact contact = subAgent.getContact();
        Address address = subAgent.getAddress();
        inAgent.setCompanyName(subAgent.getCompanyName());
        inAgent.setContact(contact==null?null:contact.getName());
        inAgent.setContactPhone(contact==null?null:contact.getMobilePhone());
        inAgent.setProvince(address==null?null:address.getProvince());
        inAgent.setCity(address==null?null:address.getCity());
        inAgent.setAddress(address==null?null:address.getAddress());
        inAgent.setCreateTime(subAgent.getCreateTime());
        inAgent.setUpdateTime(subAgent.getUpdateTime());
        // The level comes from a static on SubAgent rather than from the instance, so every row
        // built here gets the same level.
        inAgent.setLevel(SubAgent.level.value);
        inAgent.setPayProrata(subAgent.getPayProrata());

        // Each optional id, status and term is null-checked, so a partly filled SubAgent converts
        // without error and its missing parts become null columns.
        ManagerId managerId = subAgent.getManagerId();
        inAgent.setManagerId(managerId==null?null:managerId.getId());
        ManagerId recommendId = subAgent.getRecommendId();
        inAgent.setRecommendId(recommendId==null?null:recommendId.getId());
        ManagerId customerServiceId = subAgent.getCustomerServiceId();
        inAgent.setCustomerServiceId(customerServiceId==null?null:customerServiceId.getId());
        SubAgent.Status status = subAgent.getStatus();
        inAgent.setStatus(status==null?null:status.value);
        SubAgent.Term term = subAgent.getTerm();
        inAgent.setTerm(term==null?null:term.value);
        inAgent.setJoinTime(subAgent.getJoinTime());
        inAgent.setEndTime(subAgent.getEndTime());
        // The domain's prorataWX value goes into the row's prorata column.
        inAgent.setProrata(subAgent.getProrataWX());
        inAgent.setProrataAlipay(subAgent.getProrataAlipay());
        AgentId pId = subAgent.getPId();
        inAgent.setpId(pId==null?null:pId.getId());

        return inAgent;
    }

    public static SubAgent buildSubAgentByCreateSubAgent(CreateSubAgent createSubAgent){
        // Builds a not-yet-stored SubAgent through a shorter constructor that receives null for
        // the two arguments after the manager id. Status is mapped through
        // SubAgent.Status.getStatus, and the district is again empty.
        Contact contact = new Contact(
                createSubAgent.getContact(), createSubAgent.getContactPhone()
        );
        Address address = new Address(
                createSubAgent.getProvince(), createSubAgent.getCity(), "",
                createSubAgent.getAddress()
        );
        SubAgent.Status status = SubAgent.Status.getStatus(createSubAgent.getStatus());
        return new SubAgent(
                createSubAgent.getCompanyName(),
                contact,
                address,
                new ManagerId(createSubAgent.getManagerId()),
                null,
                null,
                new AgentId(createSubAgent.getAgentId()),
                status,
                createSubAgent.getPayProrata()
        );
    }

}
