/*
 * Spring service for agent manager records: lookup by agent id, selective update, insert and
 * delete by primary key use one injected mapper, while fetch by primary key uses a second one.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalMapper;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InAgentManagerExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ManagerService {

	@Autowired
	private ManagerDalMapper agentManagerMapper;

    @Autowired
    private InAgentManagerMapper inAgentManagerMapper;

	/**
	 * Filters on agent id alone and returns the first row, or null when none match; with several
	 * matches, the one returned depends on the mapper's order.
	 */
	public InAgentManager findByAgentId(long agentId) {
		InAgentManagerExample criteria = new InAgentManagerExample();
		criteria.createCriteria().andAgentIdEqualTo(agentId);
		final List<InAgentManager> list = agentManagerMapper.selectByExample(criteria);
		return list.isEmpty() ? null : list.get(0);
	}

	public int updateByIdSelective(InAgentManager agentManager) {
		return agentManagerMapper.updateByPrimaryKeySelective(agentManager);
	}
	
	public int insertSelective(InAgentManager agentManager) {
		return agentManagerMapper.insertSelective(agentManager);
	}

	public int deleteById(long id) {
		return agentManagerMapper.deleteByPrimaryKey(id);
	}

    /**
     * Looks up by primary key, not agent id, through the second mapper.
     */
    public InAgentManager getManagerInfoById(long id) {
        return inAgentManagerMapper.selectByPrimaryKey(id);
    }
}
