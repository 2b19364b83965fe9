/*
 * MyBatis query methods for agents, added to the inherited InAgentMapper operations; each runs the
 * mapped statement whose id equals its method name, filtered by an InAgentExample or a
 * QuerySubAgentCondition.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.dal.condition.QuerySubAgentCondition;
import com.brivitra.agent.promote.mvc.dal.dto.AgentInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.AgentResponse;
import com.brivitra.agent.promote.mvc.dal.dto.CountInfoResponse;
import com.brivitra.agent.promote.mvc.service.dto.SubAgentListInfoDTO;
import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgentExample;

import java.util.List;

public interface BcrmAgentDalMapper extends InAgentMapper{

    int agentCountByExample(InAgentExample example);

    List<AgentResponse> agentListByExample(InAgentExample example);

    /**
     * Single-row result: MyBatis returns null when nothing matches and throws when the example
     * matches several rows.
     */
    AgentInfoResponse agentInfoByExample(InAgentExample example);

    CountInfoResponse selectCountInfoByExample(InAgentExample example);

    List<SubAgentListInfoDTO> subAgentList(QuerySubAgentCondition condition);
}
