/*
 * Read-only agent queries over AgentDalMapper: each paged method counts first and fetches rows
 * only when the count is positive, then wraps both in a PagingResult. The ForFacilitator, ForAll
 * and Self variants share workers and differ only in what they write into or demand of the
 * condition before delegating. Several methods change the caller's condition object (status or
 * managerId), so a condition that is reused keeps those changes. The index and statistics methods
 * pass their arguments straight through to the mapper.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentReportCondition;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentReportDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentDalMapper;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 运营商查询
 */
@Component
public class AgentQuery {

    /**
     * Field-injected by Spring, so it stays null if the class is created with new outside the
     * container.
     */
    @Autowired
    private AgentDalMapper agentDalMapper;

    /**
     * 系统运营商查询所有运营商列表
     */
    public PagingResult<AgentDTO> searchAllAgentListForFacilitator(AgentCondition condition) {
        // Counting first lets an empty match skip the list query: a count of 0 returns total 0
        // with an empty ArrayList, while a count of 25 runs searchAllAgentListForFacilitator.
        Integer totalCount = agentDalMapper.countAllByQueryConditionForFacilitator(condition);
        List<AgentDTO> dataList = new ArrayList<>();
        if (totalCount > 0) {
            dataList = agentDalMapper.searchAllAgentListForFacilitator(condition);
        }
        PagingResult<AgentDTO> pagingResult = new PagingResult<AgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    /**
     * 系统运营商查询所有运营商列表(已签约)
     */
    public PagingResult<AgentDTO> searchAllSigningAgentListForFacilitator(AgentCondition condition) {
        // Overwrites any status the caller set, and the change remains on the caller's condition
        // object after the call returns.
        condition.setStatus(PromoteStatus.SIGNING.value);
        return searchAllAgentListForFacilitator(condition);
    }

    /**
     * 系统运营商查询所有运营商列表(审核中)
     */
    public PagingResult<AgentDTO> searchAllChekingAgentListForFacilitator(AgentCondition condition) {
        // Same as the signing variant but forces the checking status, which also persists on the
        // passed condition.
        condition.setStatus(PromoteStatus.CHEKING.value);
        return searchAllAgentListForFacilitator(condition);
    }

    /**
     * 业务员查询自己的运营商列表
     */
    public PagingResult<AgentDTO> searchAllSelfAgentList(AgentCondition condition) {
        // Throws NullPointerException before any query when managerId is missing; the id stays in
        // the condition for the shared count and list queries.
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        return searchAllAgentListForFacilitator(condition);
    }

    /**
     * Combines the managerId requirement with the forced signing status, then reuses the shared
     * paged query.
     */
    public PagingResult<AgentDTO> searchSignedSelfAgentList(AgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        condition.setStatus(PromoteStatus.SIGNING.value);
        return searchAllAgentListForFacilitator(condition);
    }

    /**
     * managerId is checked before status is written, so a failed check leaves the caller's status
     * unchanged.
     */
    public PagingResult<AgentDTO> searchChekingSelfAgentList(AgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        condition.setStatus(PromoteStatus.CHEKING.value);
        return searchAllAgentListForFacilitator(condition);
    }

    /**
     * 运营商详情中的渠道商列表
     */
    public PagingResult<SubAgentDTO> searchDetailSubAgentListForAll(AgentCondition condition) {
        // Clearing managerId means the detail queries receive no manager value even if the caller
        // set one, and the caller's condition loses it too.
        condition.setManagerId(null);
        return searchDetailSubAgentList(condition);
    }

    /**
     * Keeps the caller's managerId and only insists that it is present before the shared detail
     * query.
     */
    public PagingResult<SubAgentDTO> searchDetailSubAgentListForSelf(AgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        return searchDetailSubAgentList(condition);
    }

    private PagingResult<SubAgentDTO> searchDetailSubAgentList(AgentCondition condition) {
        // Both entry points need the agent id; the Self path checks managerId first, so a
        // condition missing both reports the manager message.
        Objects.requireNonNull(condition.getId(), "运营商id不能为空");
        // Same count-then-list flow as searchAllAgentListForFacilitator, but against the detail
        // count and list mapper methods with SubAgentDTO rows.
        Integer totalCount = agentDalMapper.countAllDetailAllAgentListByQueryConditionForFacilitator(condition);
        List<SubAgentDTO> dataList = new ArrayList<>();
        if (totalCount > 0) {
            dataList = agentDalMapper.searchDetailAllAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    public AgentDetailDTO getAgentDetailByAgentIdForAll(Long id) {
        Objects.requireNonNull(id, "运营商id不能为空");
        // Passes null in the managerId slot that the Self variant fills with the caller's id.
        return agentDalMapper.getAgentDetailByAgentId(null, id);
    }

    /**
     * managerId is checked before id, so when both are null the manager message is the one thrown.
     */
    public AgentDetailDTO getAgentDetailByAgentIdForSelf(Long managerId, Long id) {
        Objects.requireNonNull(managerId, "业务员id不能为空");
        Objects.requireNonNull(id, "运营商id不能为空");
        return agentDalMapper.getAgentDetailByAgentId(managerId, id);
    }

    /**
     * 运营商报表
     */
    public PagingResult<AgentReportDTO> getAgentReportsList(AgentReportCondition condition) {
        // Unlike the other paged queries, this one tolerates a null count: it skips the list query
        // and reports total 0.
        Integer totalCount = agentDalMapper.countAgentReports(condition);
        List<AgentReportDTO> dataList = new ArrayList<>();
        if (totalCount != null && totalCount > 0) {
            dataList = agentDalMapper.getAgentReportsList(condition);
        }
        PagingResult<AgentReportDTO> pagingResult = new PagingResult<AgentReportDTO>();
        pagingResult.setTotal(totalCount == null ? 0 : totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    /**
     * This and the index and statistics methods below add no checks and return whatever the mapper
     * yields for the given condition or managerId.
     */
    public List<AgentLineDTO> searchAgentLine(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentLine(condition);
    }

    public List<AgentPieDTO> searchAgentPie(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentPie(condition);
    }

    public AgentStatisticsDTO searchAgentStatistics() {
        return agentDalMapper.selectAgentStatistics();
    }

    public AgentStatisticsDTO searchAgentStatisticsSelf(Long managerId) {
        return agentDalMapper.selectAgentStatisticsSelf(managerId);
    }

    public List<AgentLineDTO> searchAgentSelf(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentLineSelf(condition);
    }

    public List<AgentPieDTO> searchAgentPieSelf(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentPieSelf(condition);
    }

    public List<AgentLineDTO> searchSubAgent(IndexQueryCondition condition) {
        return agentDalMapper.selectSubAgent(condition);
    }

    public List<AgentLineDTO> searchSubAgentSelf(IndexQueryCondition condition) {
        return agentDalMapper.selectSubAgentSelf(condition);
    }

    public AgentOrderTodayStatisticsDTO agentStatisticsOrderNew(IndexQueryCondition condition) {
        return agentDalMapper.agentStatisticsOrderNew(condition);
    }

    public AgentOrderTodayStatisticsDTO agentStatisticsOrderNewSelf(IndexQueryCondition condition) {
        return agentDalMapper.agentStatisticsOrderNewSelf(condition);
    }

    public SubAgentStatisticsDTO subAgentStatisticsOrderNew(IndexQueryCondition condition) {
        return agentDalMapper.subAgentStatisticsOrderNew(condition);
    }

    public SubAgentStatisticsDTO subAgentStatisticsOrderNewSelf(IndexQueryCondition condition) {
        return agentDalMapper.subAgentStatisticsOrderNewSelf(condition);
    }

    public int agentStatisticsSubAgent(Long managerId) {
        return agentDalMapper.agentStatisticsSubAgent(managerId);
    }

    public int agentStatisticsSubAgentSelf(Long managerId) {
        return agentDalMapper.agentStatisticsSubAgentSelf(managerId);
    }
}
