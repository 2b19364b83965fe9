package com.brivinia.partner.platform.dao;

import com.brivinia.partner.platform.model.AgentWXAppletToken;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper AgentWXAppletTokenMapper (table `wx_applet_token`).
 */
public interface AgentWXAppletTokenMapper {
    int updateByPrimaryKeySelective(AgentWXAppletToken record);
}
