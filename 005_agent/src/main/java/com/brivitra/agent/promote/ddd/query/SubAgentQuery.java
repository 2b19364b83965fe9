/*
 * Builds paged lists and single detail records of sub-agents through SubAgentDalMapper for three
 * kinds of caller: facilitator, agent (optionally narrowed to a manager) and customer service.
 * Each list path first asks the mapper for a matching count and runs the list query only when that
 * count is positive, so an empty match comes back as total 0 with an empty items list.
 * Status-specific variants write a PromoteStatus value into the caller's condition and then
 * delegate to the shared list method for their caller kind, so the condition object still carries
 * that status after the call. Agent "High" variants pass a null manager id, while "Normal"
 * variants pass the given one.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.SubAgentDalMapper;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 渠道商列表查询
 */
@Component
public class SubAgentQuery {

    /**
     * Written to only by the two detail lookups, one info line per lookup.
     */
    private static final Logger log = LoggerFactory.getLogger(SubAgentQuery.class);
    /**
     * Source of every count, list and detail query in this class; with no other mutable state, the
     * methods can be called in any order.
     */
    @Autowired
    private SubAgentDalMapper subAgentDalMapper;

    /**
     * 获取所有渠道商列表数据
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForFacilitator(SubAgentCondition condition) {
        // Starts as an empty mutable list, so a zero count still yields a non-null items list
        // without running a second query.
        List<SubAgentDTO> subAgentDTOList = new ArrayList<>();
        //查询总数
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        // A count of 0 skips the list query entirely; a count of 12 runs it with the same
        // condition that produced the count, so total and items share one set of filters.
        if (totalCount > 0) {
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        // Total comes from the count query rather than from the size of items, so it can differ
        // from the number of rows the list query returns.
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }

    /**
     * 依据渠道商id 查询渠道商详情
     */
    public SubAgentDTO searchSubAgentDTODetailForFacilitator(Long subAgengtId) {
        // A null id fails fast with a NullPointerException carrying this message, before any
        // logging or query.
        Objects.requireNonNull(subAgengtId, "渠道商id不能为空");
        log.info("查询渠道商详情id：" + subAgengtId);
        // The mapper's result is returned unchecked, so the caller sees whatever it gives for an
        // unknown id.
        SubAgentDTO subAgentDTO = subAgentDalMapper.searchSubAgentDetailForFacilitor(subAgengtId);
        return subAgentDTO;
    }
    /**
     * 所有签约中的渠道
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForFacilitator(SubAgentCondition condition) {
        // Overwrites any status already in the caller's condition with SIGNING; the change stays
        // on that object, so reusing it for another query keeps this filter.
        condition.setStatus(PromoteStatus.SIGNING.value);
        // Same count-then-list path as the facilitator's full list, with only the status fixed.
        Integer count = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<>();
        if (count > 0) {
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(count);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }

    /**
     * 所有审核中的渠道
     * 
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForFacilitator(SubAgentCondition condition) {
        // Same as the signed variant, but fixes CHEKING and again mutates the caller's condition.
        condition.setStatus(PromoteStatus.CHEKING.value);
        Integer count = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<>();
        if (count > 0) {
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(count);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }


    /**
     * 运营商查询所有渠道商列表
     *
     * @return com.brivitra.commons.page.PagingResult<com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO>
     *
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgent(Long agentId, Long managerId,
        SubAgentCondition condition) {
        // agentId is mandatory, but managerId may be null and is passed unchanged to both mapper
        // calls; the High variants rely on this by passing null.
        Objects.requireNonNull(agentId, "运营商id不能为空");
        //查询总数
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForAgent(agentId, managerId, condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<>();
        if (totalCount > 0) {
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForAgent(agentId, managerId, condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }

    /**
     * 高管查看渠道商列表
     *
     * @param agentId 运营商id
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgentHigh(Long agentId,
        SubAgentCondition condition) {
        // Delegates with a null managerId, so unlike the Normal variant no manager id is required
        // from the caller.
        Objects.requireNonNull(agentId, "运营商id不能为空");
        //业务员id为null时，查询相当于高管
        return searchAllSubAgentListForAgent(agentId, null, condition);
    }

    /**
     * 业务员查看渠道商列表
     *
     * @param agentId 运营商id
     * @param managerId 业务员id
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgentNormal(long agentId, long managerId,
        SubAgentCondition condition) {
        // Both ids are forwarded to the shared agent list, so the manager id reaches both mapper
        // queries.
        Objects.requireNonNull(agentId, "运营商id不能为空");
        Objects.requireNonNull(managerId, "业务员id不能为空");
        //该用户为普通业务员
        return searchAllSubAgentListForAgent(agentId, managerId, condition);
    }

    /**
     * 运营商查询渠道商详情
     *
     * @param subAgentId
     */
    public SubAgentDTO searchSubAgentDTODetailForAgent(Long subAgentId) {
        // Delegates to the facilitator detail lookup, which checks the id and logs again, so one
        // call writes two info lines.
        Objects.requireNonNull(subAgentId, "渠道商id不能为空");
        log.info("运营商查看渠道商详情,渠道商id:" + subAgentId);
        return this.searchSubAgentDTODetailForFacilitator(subAgentId);
    }

    /**
     * 所有签约中的渠道
     *
     * @param agentId
     * @param condition
     * @return com.brivitra.commons.page.PagingResult<com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO>
     *
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentHigh(long agentId,
        SubAgentCondition condition) {
        Objects.requireNonNull(agentId, "运营商id不能为空");
        // The status is set before delegating, so both the count and the list query in the shared
        // agent list filter on SIGNING; the caller's condition keeps the value.
        condition.setStatus(PromoteStatus.SIGNING.value);
        //业务员id为null时，查询相当于高管
        return searchAllSubAgentListForAgent(agentId, null, condition);
    }

    /**
     * 所有签约中的渠道
     *
     * @param agentId
     * @param managerId
     * @param condition
     * @return com.brivitra.commons.page.PagingResult<com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO>
     *
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentNormal(Long agentId, Long managerId,
        SubAgentCondition condition) {

        Objects.requireNonNull(agentId, "运营商id不能为空");
        Objects.requireNonNull(managerId, "业务员id不能为空");
        // Same as the High signed variant, but the given manager id is passed instead of null.
        condition.setStatus(PromoteStatus.SIGNING.value);
        return searchAllSubAgentListForAgent(agentId, managerId, condition);
    }

    /**
     * 所有审核中的渠道
     *
     * @param agentId
     * @param condition
     * @return com.brivitra.commons.page.PagingResult<com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO>
     *
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentHigh(long agentId,
        SubAgentCondition condition) {
        Objects.requireNonNull(agentId, "运营商id不能为空");
        // Sets CHEKING before delegating, with the same effect on the caller's condition as the
        // signed variants.
        condition.setStatus(PromoteStatus.CHEKING.value);
        //业务员id为null时，查询相当于高管
        return searchAllSubAgentListForAgent(agentId, null, condition);
    }

    /**
     * 所有审核中的渠道
     *
     * @param agentId
     * @param managerId
     * @param condition
     * @return com.brivitra.commons.page.PagingResult<com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO>
     *
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentNormal(Long agentId, Long managerId,
        SubAgentCondition condition) {

        Objects.requireNonNull(agentId, "运营商id不能为空");
        Objects.requireNonNull(managerId, "业务员id不能为空");
        // Same as the High audit variant, but the given manager id is passed instead of null.
        condition.setStatus(PromoteStatus.CHEKING.value);
        return searchAllSubAgentListForAgent(agentId, managerId, condition);
    }

    /**
     * 客服查询所有渠道列表
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForCustomerService(SubAgentCondition condition) {
        // The manager id is read from the condition rather than from a parameter; a null condition
        // throws a NullPointerException at getManagerId before any query.
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        //查询总数
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForCustomerService(condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<>();
        if (totalCount > 0) {
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForCustomerService(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }

    /**
     * 客服查询所有渠道数据
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentDTOListForCustomerService(SubAgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        // Delegates unchanged, leaving any status already in the condition in place, unlike the
        // signed and audit variants below.
        return searchAllSubAgentListForCustomerService(condition);
    }

    /**
     * 客服-签约中的列表
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForCustomerService(SubAgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        // Overwrites the condition's status with SIGNING before delegating; the caller's object
        // keeps it.
        condition.setStatus(PromoteStatus.SIGNING.value);
        return searchAllSubAgentListForCustomerService(condition);
    }

    /**
     * 客服-审核中的列表
     *
     * @param condition
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForCustomerService(SubAgentCondition condition) {
        Objects.requireNonNull(condition.getManagerId(), "业务员id不能为空");
        // Overwrites the condition's status with CHEKING before delegating; the caller's object
        // keeps it.
        condition.setStatus(PromoteStatus.CHEKING.value);
        return searchAllSubAgentListForCustomerService(condition);
    }
}
