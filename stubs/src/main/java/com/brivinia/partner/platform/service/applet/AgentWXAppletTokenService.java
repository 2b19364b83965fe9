package com.brivinia.partner.platform.service.applet;

import com.brivinia.partner.platform.dao.AgentWXAppletTokenMapper;
import com.brivinia.partner.platform.model.AgentWXAppletToken;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the maker's partner-platform service AgentWXAppletTokenService: writes the set
 * fields of a mini-program token row, found by its id.
 */
@Service
public class AgentWXAppletTokenService {

    @Autowired
    private AgentWXAppletTokenMapper agentWXAppletTokenMapper;

    public int updateByIdSelective(AgentWXAppletToken token) {
        return agentWXAppletTokenMapper.updateByPrimaryKeySelective(token);
    }
}
