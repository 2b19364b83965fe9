/*
 * Lists the merchants under an agent as a paginated result, either unrestricted or for a
 * particular manager. The ForSelf path gates access with the same manager-and-agent detail lookup
 * used for manager lists. It throws AgentAuthorityException for a null or non-positive manager id
 * or an empty lookup. Both paths then count merchants by agent id and query the rows only when the
 * count is positive, leaving the PagingResult untouched otherwise.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.AgentMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentDalMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentMerchantDalMapper;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentAuthorityException;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentMerchantQuery {

    private final AgentMerchantDalMapper agentMerchantDalMapper;
    private final AgentDalMapper agentDalMapper;

    @Autowired
    public AgentMerchantQuery(AgentMerchantDalMapper agentMerchantDalMapper,
                              AgentDalMapper agentDalMapper) {
        this.agentMerchantDalMapper = agentMerchantDalMapper;
        this.agentDalMapper = agentDalMapper;
    }

    /**
     * No manager check is made; any agent's merchants are reachable by agentId alone.
     */
    public PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForAll(AgentMerchantCondition condition) {
        PagingResult<AgentMerchantDTO> pagingResult = new PagingResult<>();
        // The total depends only on agentId, while the select receives the whole condition, so
        // extra condition fields can narrow the rows without changing the total.
        int totalCount = this.agentMerchantDalMapper.countMerchantByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentMerchantDTO> merchantList = this.agentMerchantDalMapper.selectMerchantByAgentId(condition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    public PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForSelf(AgentMerchantCondition condition) {
        // For example, a managerId of null or -1 throws immediately, while a managerId of 7
        // proceeds to the pair lookup, which must return a row.
        if (condition.getManagerId() != null && condition.getManagerId() > 0) {
            AgentDetailDTO agentDetail = this.agentDalMapper.getAgentDetailByAgentId(condition.getManagerId(), condition.getAgentId());
            // When no agent detail matches this manager, access is refused before any merchant
            // data is read.
            if (agentDetail == null) {
                throw new AgentAuthorityException();
            }
        } else {
            throw new AgentAuthorityException();
        }
        // This is reached only after the access check passes, and from here it mirrors
        // selectMerchantByAgentIdForAll.
        PagingResult<AgentMerchantDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentMerchantDalMapper.countMerchantByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentMerchantDTO> merchantList = this.agentMerchantDalMapper.selectMerchantByAgentId(condition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }
}
