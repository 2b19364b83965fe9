/*
 * Persists ProrataStatements rows and reads them back either singly by merchant, month and type or
 * page by page for a month. wrap and convertToDomain are the two halves of the mapping between
 * entity and row. save and update both start from wrap, and update adds the entity's id so that
 * only that row changes. The paged search orders by id and turns a page number and size into a
 * limit and offset on the mapper's page object.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.ProrataStatements;
import com.brivitra.agent.promote.ddd.domain.model.ProrataStatementsId;
import com.brivitra.commons.page.Page;
import com.brivitra.partner.platform.dao.InProrataStatementsMapper;
import com.brivitra.partner.platform.model.InProrataStatements;
import com.brivitra.partner.platform.model.InProrataStatementsExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps ProrataStatements entities (佣金流水, one row per merchant, month and type) to InProrataStatements rows.
 */
@Component
public class ProrataStatementsRepository {

    @Autowired
    private InProrataStatementsMapper inProrataStatementsMapper;

    /**
     * Insert only with no check for an existing row, so calling this twice for the same merchant,
     * month and type stores two rows.
     */
    public void save(ProrataStatements entity) {
        InProrataStatements in = wrap(entity);
        inProrataStatementsMapper.insertSelective(in);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new ProrataStatementsId(in.getId()));
    }

    public void update(ProrataStatements entity) {
        InProrataStatements in = wrap(entity);
        // wrap leaves the id unset, so it is copied here; an entity without an id throws before
        // the update is sent.
        in.setId(entity.getId().getId());
        inProrataStatementsMapper.updateByPrimaryKeySelective(in);
    }

    public ProrataStatements searchByMerchantIdAndYearMonthAndType(MerchantId merchantId, Integer yearMonth, Integer type) {
        InProrataStatementsExample example = new InProrataStatementsExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId()).andYearMonthEqualTo(yearMonth).andTypeEqualTo(type);
        List<InProrataStatements> list = inProrataStatementsMapper.selectByExample(example);
        // With duplicate rows for the key, the first one the mapper returns is used and no
        // ordering is set.
        return list.isEmpty() ? null : convertToDomain(list.get(0));
    }

    /**
     * One page of the month's statements, in id order.
     */
    public List<ProrataStatements> searchByYearMonthAndPage(Integer yearMonth, Page page) {
        InProrataStatementsExample example = new InProrataStatementsExample();
        example.createCriteria().andYearMonthEqualTo(yearMonth);
        // A fixed id order keeps pages stable between calls, so walking pages 1, 2, 3 neither
        // repeats nor skips rows unless rows are inserted while paging.
        example.setOrderByClause("id asc");
        com.triman.mybatis.generator.plugin.Page limit = new com.triman.mybatis.generator.plugin.Page();
        limit.setLimit(page.getPageSize());
        // Page numbers count from 1: page 3 of size 20 gives offset (3 - 1) * 20 = 40, and a page
        // number of 0 or below is treated as 1, giving offset 0.
        limit.setOffset((Math.max(page.getPageNumber(), 1) - 1) * page.getPageSize());
        example.setPage(limit);
        List<ProrataStatements> result = new ArrayList<>();
        inProrataStatementsMapper.selectByExample(example).forEach(in -> result.add(convertToDomain(in)));
        return result;
    }

    private InProrataStatements wrap(ProrataStatements entity) {
        InProrataStatements in = new InProrataStatements();
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        in.setAgentId(entity.getAgentId() == null ? null : entity.getAgentId().getId());
        in.setManagerId(entity.getManagerId() == null ? null : entity.getManagerId().getId());
        in.setTransactionNumber(entity.getTransactionNumber());
        in.setTotalAmount(entity.getTotalAmount());
        in.setProrataAmount(entity.getProrataAmount());
        in.setYearMonth(entity.getYearMonth());
        in.setType(entity.getType());
        in.setCreateTime(entity.getCreateTime());
        return in;
    }

    /**
     * The constructor takes only the merchant and the figures, so id, agentId and managerId are
     * set afterwards; null columns become null wrappers.
     */
    private ProrataStatements convertToDomain(InProrataStatements in) {
        ProrataStatements prorataStatements = new ProrataStatements(
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()),
                in.getTransactionNumber(), in.getTotalAmount(), in.getProrataAmount(), in.getYearMonth(), in.getType(),
                in.getCreateTime());
        prorataStatements.setId(new ProrataStatementsId(in.getId()));
        prorataStatements.setAgentId(in.getAgentId() == null ? null : new AgentId(in.getAgentId()));
        prorataStatements.setManagerId(in.getManagerId() == null ? null : new ManagerId(in.getManagerId()));
        return prorataStatements;
    }
}
