/*
 * Sub-agent queries added to the inherited InAgentMapper operations: a count, a list and a single
 * detail filtered by an InAgentExample, plus a list selected through an IntegrationSubAgentQuery.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.dal.dto.SubAgentInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.SubAgentResponse;
import com.brivitra.agent.promote.mvc.service.condition.IntegrationSubAgentQuery;
import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgentExample;

import java.util.List;

public interface BcrmSubAgentDalMapper extends InAgentMapper{

    int subAgentCountByExample(InAgentExample example);

    List<SubAgentResponse> subAgentListByExample(InAgentExample example);

    /**
     * Yields null on no match and throws if more than one row comes back.
     */
    SubAgentInfoResponse subAgentInfoByExample(InAgentExample example);

    List<SubAgentResponse> subAgentListByAgentIdOrManagerId(IntegrationSubAgentQuery integrationSubAgentQuery);
}
