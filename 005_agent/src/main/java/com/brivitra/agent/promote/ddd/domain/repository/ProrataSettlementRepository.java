/*
 * Persists ProrataSettlement rows and finds them by which of merchantId, agentId and subAgentId
 * are set. save inserts a new row from the entity and copies the generated key back. Each search
 * builds an example on year-month plus a null or non-null test on those columns. This is how a
 * merchant row, an agent row and a sub-agent row are told apart without a type column. Single-row
 * lookups go through first, and list lookups go through the list convertToDomain, both ending in
 * the per-row convertToDomain.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlement;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlementId;
import com.brivitra.partner.platform.dao.InProrataSettlementMapper;
import com.brivitra.partner.platform.model.InProrataSettlement;
import com.brivitra.partner.platform.model.InProrataSettlementExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps ProrataSettlement entities (每月返佣比例) to InProrataSettlement rows. A merchant row has a
 * merchantId; an agent row has only agentId; a sub-agent row has agentId (its parent) and subAgentId.
 */
@Component
public class ProrataSettlementRepository {

    @Autowired
    private InProrataSettlementMapper inProrataSettlementMapper;

    /**
     * Insert only: there is no update, so a second save for the same month and key adds another
     * row that the single-row searches may or may not return first.
     */
    public void save(ProrataSettlement entity) {
        InProrataSettlement in = new InProrataSettlement();
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        in.setAgentId(entity.getAgentId() == null ? null : entity.getAgentId().getId());
        in.setSubAgentId(entity.getSubAgentId() == null ? null : entity.getSubAgentId().getId());
        in.setPayProrata(entity.getPayProrata());
        in.setYearMonth(entity.getYearMonth());
        in.setCreateTime(entity.getCreateTime());
        inProrataSettlementMapper.insertSelective(in);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new ProrataSettlementId(in.getId()));
    }

    /**
     * The merchant's row of the month; a non-null agentId or subAgentId must match as well.
     */
    public ProrataSettlement searchMerchant(AgentId agentId, AgentId subAgentId, MerchantId merchantId, Integer yearMonth) {
        InProrataSettlementExample example = new InProrataSettlementExample();
        // merchantId is required here and a null one throws at getId(); yearMonth is passed on
        // unchecked.
        InProrataSettlementExample.Criteria criteria = example.createCriteria()
                .andMerchantIdEqualTo(merchantId.getId()).andYearMonthEqualTo(yearMonth);
        // With agentId null, a row for that merchant and month matches whatever agentId it holds;
        // for example, null agentId and null subAgentId match on merchant and month alone.
        if (agentId != null) {
            criteria.andAgentIdEqualTo(agentId.getId());
        }
        if (subAgentId != null) {
            criteria.andSubAgentIdEqualTo(subAgentId.getId());
        }
        return first(inProrataSettlementMapper.selectByExample(example));
    }

    public ProrataSettlement searchAgent(AgentId agentId, Integer yearMonth) {
        InProrataSettlementExample example = new InProrataSettlementExample();
        example.createCriteria().andAgentIdEqualTo(agentId.getId()).andYearMonthEqualTo(yearMonth)
                .andMerchantIdIsNull().andSubAgentIdIsNull();
        return first(inProrataSettlementMapper.selectByExample(example));
    }

    public ProrataSettlement fromSubAgentId(AgentId subAgentId, Integer yearMonth) {
        InProrataSettlementExample example = new InProrataSettlementExample();
        // agentId is not filtered, so the sub-agent's row is found whichever parent agent it is
        // stored under; merchant rows for the sub-agent are excluded.
        example.createCriteria().andSubAgentIdEqualTo(subAgentId.getId()).andYearMonthEqualTo(yearMonth)
                .andMerchantIdIsNull();
        return first(inProrataSettlementMapper.selectByExample(example));
    }

    public List<ProrataSettlement> searchAllAgent(Integer yearMonth) {
        InProrataSettlementExample example = new InProrataSettlementExample();
        // Same null tests as searchAgent but without an agent, so it lists every agent-level row
        // of the month.
        example.createCriteria().andYearMonthEqualTo(yearMonth).andMerchantIdIsNull().andSubAgentIdIsNull();
        return convertToDomain(inProrataSettlementMapper.selectByExample(example));
    }

    public List<ProrataSettlement> searchAllSubAgent(Integer yearMonth) {
        InProrataSettlementExample example = new InProrataSettlementExample();
        // A non-null subAgentId with no merchantId selects the sub-agent rows of the month; agent
        // rows and merchant rows are both left out.
        example.createCriteria().andYearMonthEqualTo(yearMonth).andMerchantIdIsNull().andSubAgentIdIsNotNull();
        return convertToDomain(inProrataSettlementMapper.selectByExample(example));
    }

    /**
     * An empty list gives null; with several rows, all but the first are ignored, and no ordering
     * is set.
     */
    private ProrataSettlement first(List<InProrataSettlement> list) {
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    private List<ProrataSettlement> convertToDomain(List<InProrataSettlement> list) {
        List<ProrataSettlement> result = new ArrayList<>();
        list.forEach(in -> result.add(convertToDomain(in)));
        return result;
    }

    /**
     * The constructor takes no id, so the key is set afterwards; every nullable id column becomes
     * a null wrapper rather than an id of null.
     */
    private ProrataSettlement convertToDomain(InProrataSettlement in) {
        ProrataSettlement prorataSettlement = new ProrataSettlement(
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getAgentId() == null ? null : new AgentId(in.getAgentId()),
                in.getSubAgentId() == null ? null : new AgentId(in.getSubAgentId()),
                in.getPayProrata(), in.getYearMonth(), in.getCreateTime());
        prorataSettlement.setId(new ProrataSettlementId(in.getId()));
        return prorataSettlement;
    }
}
