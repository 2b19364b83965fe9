/*
 * Lists the managers attached to an agent as a paginated result, either unrestricted or on behalf
 * of a particular manager. The ForSelf path first checks access by looking up the agent detail for
 * the manager and agent pair. It throws AgentAuthorityException when the manager id is missing or
 * not positive, or when the lookup finds nothing. Both paths then count by agent id and fetch rows
 * only when the count is positive.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentManagerCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentManagerDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentDalMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalMapper;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentAuthorityException;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentManagerQuery {

    private final ManagerDalMapper managerDalMapper;
    private final AgentDalMapper agentDalMapper;

    @Autowired
    public AgentManagerQuery(ManagerDalMapper managerDalMapper,
                             AgentDalMapper agentDalMapper) {
        this.managerDalMapper = managerDalMapper;
        this.agentDalMapper = agentDalMapper;
    }

    /**
     * No ownership check is made here: any agentId in the condition is counted and listed.
     */
    public PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForAll(AgentManagerCondition condition) {
        PagingResult<AgentManagerDTO> pagingResult = new PagingResult<>();
        // The count takes only the agent id while the select receives the whole condition, so the
        // total depends on agent id alone even if other condition fields narrow the rows.
        int totalCount = this.managerDalMapper.countAgentManagerByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentManagerDTO> agentManagerList = this.managerDalMapper.selectAgentManagerByAgentId(condition);
            pagingResult.setItems(agentManagerList);
        }
        return pagingResult;
    }

    public PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForSelf(AgentManagerCondition condition) {
        // Manager ids that are null, 0 or negative all fail this check; for example, managerId 0
        // throws before any query runs.
        if (condition.getManagerId() != null && condition.getManagerId() > 0) {
            AgentDetailDTO agentDetail = this.agentDalMapper.getAgentDetailByAgentId(condition.getManagerId(), condition.getAgentId());
            // A null detail from the manager and agent pair lookup refuses access before any
            // manager rows are read.
            if (agentDetail == null) {
                throw new AgentAuthorityException();
            }
        } else {
            throw new AgentAuthorityException();
        }
        // This is reached only after the access check passes, and from here it mirrors
        // getAgentManagerByAgentIdForAll.
        PagingResult<AgentManagerDTO> pagingResult = new PagingResult<>();
        int totalCount = this.managerDalMapper.countAgentManagerByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentManagerDTO> agentManagerList = this.managerDalMapper.selectAgentManagerByAgentId(condition);
            pagingResult.setItems(agentManagerList);
        }
        return pagingResult;
    }
}
