/*
 * Persists ProrataAmountStatistic rows and reads them back for one person, month and type. save
 * copies every scalar field and id wrapper into a new row, inserts it and copies the generated key
 * back to the entity. The three queries all filter on year-month and type and differ in two ways:
 * whether they match the person in managerId or in pManagerId, and whether merchantId must be
 * present or absent. Every read builds fresh entities through the shared list convertToDomain, so
 * callers get mutable copies and not cached ones.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.ProrataAmountStatistic;
import com.brivitra.agent.promote.ddd.domain.model.ProrataAmountStatisticId;
import com.brivitra.partner.platform.dao.InProrataAmountStatisticMapper;
import com.brivitra.partner.platform.model.InProrataAmountStatistic;
import com.brivitra.partner.platform.model.InProrataAmountStatisticExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps ProrataAmountStatistic entities (分润统计) to InProrataAmountStatistic rows. A merchant's row
 * has a merchantId; a person's row (业务员/管理员) has a managerId and no merchantId. The prorataList
 * of an entity is worked out per run and not stored.
 */
@Component
public class ProrataAmountStatisticRepository {

    @Autowired
    private InProrataAmountStatisticMapper inProrataAmountStatisticMapper;

    /**
     * Insert only: there is no update or lookup by id, so saving the same entity twice stores two
     * rows for it.
     */
    public void save(ProrataAmountStatistic entity) {
        InProrataAmountStatistic in = new InProrataAmountStatistic();
        in.setName(entity.getName());
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        in.setManagerId(entity.getManagerId() == null ? null : entity.getManagerId().getId());
        in.setAgentId(entity.getAgentId() == null ? null : entity.getAgentId().getId());
        in.setpAgentId(entity.getPAgentId() == null ? null : entity.getPAgentId().getId());
        in.setpManagerId(entity.getPManagerId() == null ? null : entity.getPManagerId().getId());
        in.setpProrata(entity.getPProrata());
        in.setpProrataAmount(entity.getPProrataAmount());
        in.setRealProrataAmount(entity.getRealProrataAmount());
        in.setProrataAmount(entity.getProrataAmount());
        in.setTransactionNumber(entity.getTransactionNumber());
        in.setTotalAmount(entity.getTotalAmount());
        in.setYearMonth(entity.getYearMonth());
        in.setType(entity.getType());
        in.setCreateTime(entity.getCreateTime());
        inProrataAmountStatisticMapper.insertSelective(in);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new ProrataAmountStatisticId(in.getId()));
    }

    /**
     * 业务员名下商户的统计
     */
    public List<ProrataAmountStatistic> searchMerchantByPManagerId(Long managerId, Integer yearMonth, Integer type) {
        InProrataAmountStatisticExample example = new InProrataAmountStatisticExample();
        // Matches the rows whose parent manager is the given person and which carry a merchantId,
        // that is, the merchant rows counted under that person for the month and type.
        example.createCriteria().andPManagerIdEqualTo(managerId).andYearMonthEqualTo(yearMonth).andTypeEqualTo(type)
                .andMerchantIdIsNotNull();
        return convertToDomain(inProrataAmountStatisticMapper.selectByExample(example));
    }

    /**
     * 业务员名下下级(渠道商人员)的统计
     */
    public List<ProrataAmountStatistic> searchAgentByPManagerId(Long managerId, Integer yearMonth, Integer type) {
        InProrataAmountStatisticExample example = new InProrataAmountStatisticExample();
        // Same parent-manager filter as the merchant search, but with merchantId absent, so only
        // rows for people are returned and merchant rows are skipped.
        example.createCriteria().andPManagerIdEqualTo(managerId).andYearMonthEqualTo(yearMonth).andTypeEqualTo(type)
                .andMerchantIdIsNull();
        return convertToDomain(inProrataAmountStatisticMapper.selectByExample(example));
    }

    /**
     * 人员自己的统计, null when there is none
     */
    public ProrataAmountStatistic fromManagerId(Long managerId, Integer yearMonth, Integer type) {
        InProrataAmountStatisticExample example = new InProrataAmountStatisticExample();
        // Uses managerId, not pManagerId, so this finds the person's own row instead of the rows
        // of those under them; merchantId must be absent so that a merchant row with the same
        // managerId cannot match.
        example.createCriteria().andManagerIdEqualTo(managerId).andYearMonthEqualTo(yearMonth).andTypeEqualTo(type)
                .andMerchantIdIsNull();
        List<ProrataAmountStatistic> list = convertToDomain(inProrataAmountStatisticMapper.selectByExample(example));
        // If several rows match, the first one the mapper returns wins; no ordering is set.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Always returns a new list; an empty mapper result gives an empty list, which fromManagerId
     * turns into null.
     */
    private List<ProrataAmountStatistic> convertToDomain(List<InProrataAmountStatistic> list) {
        List<ProrataAmountStatistic> result = new ArrayList<>();
        list.forEach(in -> {
            ProrataAmountStatistic statistic = new ProrataAmountStatistic();
            statistic.setId(new ProrataAmountStatisticId(in.getId()));
            statistic.setName(in.getName());
            statistic.setMerchantId(in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()));
            statistic.setManagerId(in.getManagerId() == null ? null : new ManagerId(in.getManagerId()));
            statistic.setAgentId(in.getAgentId() == null ? null : new AgentId(in.getAgentId()));
            // pAgentId is wrapped as an AgentId and pManagerId as a ManagerId, mirroring how save
            // unwraps them; swapping the wrappers would still compile but would mix up the two id
            // kinds.
            statistic.setPAgentId(in.getpAgentId() == null ? null : new AgentId(in.getpAgentId()));
            statistic.setPManagerId(in.getpManagerId() == null ? null : new ManagerId(in.getpManagerId()));
            statistic.setPProrata(in.getpProrata());
            statistic.setPProrataAmount(in.getpProrataAmount());
            statistic.setRealProrataAmount(in.getRealProrataAmount());
            statistic.setProrataAmount(in.getProrataAmount());
            statistic.setTransactionNumber(in.getTransactionNumber());
            statistic.setTotalAmount(in.getTotalAmount());
            statistic.setYearMonth(in.getYearMonth());
            statistic.setType(in.getType());
            statistic.setCreateTime(in.getCreateTime());
            result.add(statistic);
        });
        return result;
    }
}
