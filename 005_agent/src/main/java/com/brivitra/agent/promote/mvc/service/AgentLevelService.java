/*
 * Lists agent levels, optionally filtered by name. A non-blank name becomes a LIKE pattern through
 * SqlUtils.like before it goes to listByLikeName, and the mapper's result is returned unchanged.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.common.utils.SqlUtils;
import com.brivitra.agent.promote.mvc.dal.BcrmAgentLevelDalMapper;
import com.brivitra.agent.promote.mvc.dal.dto.AgentLevelResponse;
import com.brivitra.agent.promote.mvc.service.condition.AgentLevelQuery;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentLevelService {

    @Autowired
    private BcrmAgentLevelDalMapper bcrmAgentLevelDalMapper;

    public List<AgentLevelResponse> list(AgentLevelQuery query){
        // When the name is null or blank the mapper still gets a non-null argument, the empty
        // string, rather than a pattern.
        String likeName = "";
        if(StringUtils.isNotBlank(query.getName())){
            likeName = SqlUtils.like(query.getName());
        }
        List<AgentLevelResponse> list = bcrmAgentLevelDalMapper.listByLikeName(likeName);
        return list;
    }
}
