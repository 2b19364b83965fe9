/*
 * Serves paginated commission lists, pay-channel overviews and pay-channel detail lists for an
 * agent, each in two forms: ForAll clears the condition's managerId before querying, and ForIts
 * requires a managerId and passes it through. The list methods follow one pattern: count first,
 * then set the total and fetch rows only when the count is positive. Every method asserts a
 * non-null agentId, which throws IllegalArgumentException when violated.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentCommissionDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentCommissionQuery {

    private final AgentCommissionDalMapper agentCommissionDalMapper;

    @Autowired
    public AgentCommissionQuery(AgentCommissionDalMapper agentCommissionDalMapper) {
        this.agentCommissionDalMapper = agentCommissionDalMapper;
    }

    /**
     * Lists commissions for an agent with no manager restriction carried in the condition.
     */
    public PagingResult<CommissionDTO> listForAll(CommissionCondition condition) {
        // Clears managerId on the caller's own condition object, so the caller sees it null
        // afterwards; because this runs before the agentId check, even a call that fails the
        // assert leaves it cleared.
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentCommissionDalMapper.countCommissionList(condition);
        // A zero count skips the row query entirely, and the returned PagingResult is left without
        // a total or items being set.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            // The select uses the same condition object as the count, so both queries see
            // identical filters.
            List<CommissionDTO> dataList = this.agentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * Unlike listForAll, this keeps the caller's managerId and rejects a null one before both the
     * count and the select run with it.
     */
    public PagingResult<CommissionDTO> listForIts(CommissionCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = this.agentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * Returns the mapper's single overview object directly, with no count step and no null check
     * on the result.
     */
    public PayChannelCommissionDTO detailPayChannelOverviewForAll(PayChannelOverviewCondition condition) {
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        return this.agentCommissionDalMapper.detailPayChannelOverview(condition);
    }

    /**
     * Keeps the caller's managerId and requires it to be non-null, in contrast to the ForAll
     * variant, which clears it.
     */
    public PayChannelCommissionDTO detailPayChannelOverviewForIts(PayChannelOverviewCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        return this.agentCommissionDalMapper.detailPayChannelOverview(condition);
    }


    /**
     * Follows the same count-then-select flow as listForAll, but against the pay-channel count and
     * select queries.
     */
    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition condition) {
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = this.agentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * Pay-channel counterpart of listForIts: managerId must be non-null and is passed through to
     * both queries.
     */
    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = this.agentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

}
