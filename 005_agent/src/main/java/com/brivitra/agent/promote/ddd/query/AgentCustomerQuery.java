/*
 * Answers customer list and detail queries for managers and customer service in two families.
 * Methods taking AgentCustomerSearchCondition use the manager-wide count and search queries, and
 * those taking AgentCustomerSelfSearchCondition use the self-scoped ones. Each list method counts
 * first and returns an empty PagingResult when the count is null or not positive; otherwise it
 * sets the total and runs the matching search with the same condition. The signed and audit
 * variants fill in a default status (2 for the signed lists, 1 for the audit lists) only when the
 * caller left it null, writing it into the caller's condition.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerSearchDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentDalMapper;
import com.brivitra.commons.page.PagingResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * 客户管理端
 *
 */

@Component
public class AgentCustomerQuery {

    /**
     * Field-injected mapper; each list method pairs a count query on it with its matching search
     * query.
     */
    @Autowired
    private AgentDalMapper agentDalMapper;

    /**
     * 客户业务员端全部列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceManager(AgentCustomerSearchCondition condition) {
        // Uses the manager-wide count query, and the search below must use the manager-wide query
        // as well so that the total and the items agree.
        Integer totalCount = this.agentDalMapper.customerServiceManagerSearchAllCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        // A null count is treated like zero, so the search query never runs for an empty or
        // missing count.
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        // The search runs with the same condition as the count, so the total and the items reflect
        // identical filters.
        pagingResult.setItems(this.agentDalMapper.customerServiceManagerSearchAll(condition));
        return pagingResult;
    }

    /**
     * 查询客户业务员端自己的列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceSelf(AgentCustomerSelfSearchCondition  condition) {
        // Uses the self-scoped count and search pair rather than the manager-wide pair used above.
        Integer totalCount = this.agentDalMapper.customerServiceSearchSelfCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(this.agentDalMapper.customerServiceSearchSelf(condition));
        return pagingResult;
    }

    /**
     * 业务员查询下属的客户信息
     */
    public AgentCustomerDetailDTO queryCustomerServiceManagerDetail(Long managerId) {
        // Passes managerId straight to the mapper and returns its result unchecked; managerId is
        // not validated here.
        return this.agentDalMapper.customerServiceManagerInfoAll(managerId);
    }

    /**
     * 业务员查询自己的客户信息
     */
    public AgentCustomerDetailDTO queryCustomerServiceManagerSelfDetail(Long managerId) {
        // Self-scoped counterpart of the detail query above, using a different mapper query for
        // the same managerId.
        return this.agentDalMapper.customerServicenfoSelf(managerId);
    }


    /**
     * 客服-管理端
     * 列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceManagerSigned(AgentCustomerSearchCondition condition) {
        // Sets a default status only when it is absent, writing byte 2 into the caller's
        // condition; an explicit status such as 1 passes through unchanged, and the method then
        // behaves exactly like customerServiceManager.
        if (condition.getStatus() == null) {
            condition.setStatus((byte) 2);
        }
        Integer totalCount = this.agentDalMapper.customerServiceManagerSearchAllCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(this.agentDalMapper.customerServiceManagerSearchAll(condition));
        return pagingResult;
    }

    /**
     * 客服-app端
     * 列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerSelfServiceManagerSigned(AgentCustomerSelfSearchCondition condition) {
        // Applies the same default as the manager-side signed list, but the self condition's
        // setter is called with 2 and no byte cast.
        if (condition.getStatus() == null) {
            condition.setStatus(2);
        }
        Integer totalCount = this.agentDalMapper.customerServiceSearchSelfCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(this.agentDalMapper.customerServiceSearchSelf(condition));
        return pagingResult;
    }


    /**
     * 客服-app端
     * 待审核列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceAudit(AgentCustomerSelfSearchCondition condition) {
        // Sets status to 1 when it is absent; otherwise this is the same self-scoped flow as
        // customerServiceSelf.
        if (condition.getStatus() == null) {
            condition.setStatus(1);
        }
        Integer totalCount = this.agentDalMapper.customerServiceSearchSelfCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(this.agentDalMapper.customerServiceSearchSelf(condition));
        return pagingResult;
    }

    /**
     * 上级运营商端待审核列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerSupervisorAgentAudit(AgentCustomerSearchCondition condition) {
        // Manager-wide audit list: status defaults to byte 1 when absent, then the same
        // count-then-search flow as customerServiceManager follows.
        if (condition.getStatus() == null) {
            condition.setStatus((byte) 1);
        }
        Integer totalCount = this.agentDalMapper.customerServiceManagerSearchAllCount(condition);
        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount == null || totalCount <= 0){
            return pagingResult;
        }
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(this.agentDalMapper.customerServiceManagerSearchAll(condition));
        return pagingResult;
    }
}
