/*
 * Serves a sub-agent's commission list, pay-channel overview and pay-channel detail list, each in
 * two variants that share one mapper query. The ForAll variants clear managerId on the caller's
 * condition and require only a sub-agent id. The ForIts variants require both a manager id and a
 * sub-agent id and pass the condition through unchanged. A missing id fails through Spring's
 * Assert.notNull with an IllegalArgumentException before any query runs. The paged methods count
 * first and fetch rows only when the count is positive.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentPayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.SubAgentCommissionDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class SubAgentCommissionQuery {

    private final SubAgentCommissionDalMapper subAgentCommissionDalMapper;

    @Autowired
    public SubAgentCommissionQuery(SubAgentCommissionDalMapper subAgentCommissionDalMapper) {
        this.subAgentCommissionDalMapper = subAgentCommissionDalMapper;
    }

    public PagingResult<CommissionDTO> listForAll(SubAgentCommissionCondition subAgentCommissionCondition) {
        // Cleared before the assert, so the caller's condition is changed even when the check then
        // fails. The null managerId is the only thing that sets this apart from listForIts at the
        // mapper.
        subAgentCommissionCondition.setManagerId(null);
        Assert.notNull(subAgentCommissionCondition.getSubAgentId(), "渠道商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();

        // Count, then select: with zero rows neither total nor items is set, and the PagingResult
        // stays at its defaults.
        int totalCount = subAgentCommissionDalMapper.countCommissionList(subAgentCommissionCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = subAgentCommissionDalMapper.selectCommissionList(subAgentCommissionCondition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PagingResult<CommissionDTO> listForIts(SubAgentCommissionCondition subAgentCommissionCondition) {
        // Both ids must be present. Unlike listForAll, the manager id is kept and handed to the
        // same count and select queries.
        Assert.notNull(subAgentCommissionCondition.getManagerId(), "业务员不能为空");
        Assert.notNull(subAgentCommissionCondition.getSubAgentId(), "渠道商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();

        int totalCount = subAgentCommissionDalMapper.countCommissionList(subAgentCommissionCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = subAgentCommissionDalMapper.selectCommissionList(subAgentCommissionCondition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PayChannelCommissionDTO detailPayChannelOverviewForAll(SubAgentPayChannelOverviewCondition subAgentPayChannelOverviewCondition) {
        // The manager id is cleared on the caller's object, so the mapper receives null for it, as
        // in listForAll.
        subAgentPayChannelOverviewCondition.setManagerId(null);
        Assert.notNull(subAgentPayChannelOverviewCondition.getSubAgentId(), "渠道商id不能为空");

        // Returns the mapper's single DTO directly, with no null handling here.
        return subAgentCommissionDalMapper.detailPayChannelOverview(subAgentPayChannelOverviewCondition);
    }

    /**
     * Runs the same overview query as the ForAll variant, but requires the caller's manager id and
     * leaves it in place.
     */
    public PayChannelCommissionDTO detailPayChannelOverviewForIts(SubAgentPayChannelOverviewCondition subAgentPayChannelOverviewCondition) {
        Assert.notNull(subAgentPayChannelOverviewCondition.getManagerId(), "业务员不能为空");
        Assert.notNull(subAgentPayChannelOverviewCondition.getSubAgentId(), "运营商id不能为空");

        return subAgentCommissionDalMapper.detailPayChannelOverview(subAgentPayChannelOverviewCondition);
    }

    public PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForAll(SubAgentPayChannelCommissionDetailCondition subAgentPayChannelCommissionDetailCondition) {
        // As in listForAll, the manager id is wiped on the caller's object before the sub-agent
        // check.
        subAgentPayChannelCommissionDetailCondition.setManagerId(null);
        Assert.notNull(subAgentPayChannelCommissionDetailCondition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<SubAgentPayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();

        // Uses the pay-channel count and select pair rather than the commission pair; a zero count
        // leaves the result empty.
        int totalCount = subAgentCommissionDalMapper.countPayChannelList(subAgentPayChannelCommissionDetailCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SubAgentPayChannelCommissionDetailDTO> dataList = subAgentCommissionDalMapper.selectPayChannelList(subAgentPayChannelCommissionDetailCondition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForIts(SubAgentPayChannelCommissionDetailCondition subAgentPayChannelCommissionDetailCondition) {
        // Requires both ids and keeps the manager id, mirroring listForIts for pay-channel rows.
        Assert.notNull(subAgentPayChannelCommissionDetailCondition.getManagerId(), "业务员不能为空");
        Assert.notNull(subAgentPayChannelCommissionDetailCondition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<SubAgentPayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();

        int totalCount = subAgentCommissionDalMapper.countPayChannelList(subAgentPayChannelCommissionDetailCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SubAgentPayChannelCommissionDetailDTO> dataList = subAgentCommissionDalMapper.selectPayChannelList(subAgentPayChannelCommissionDetailCondition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }
}
