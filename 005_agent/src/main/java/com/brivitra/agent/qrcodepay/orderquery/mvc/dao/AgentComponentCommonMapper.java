/*
 * Declares the data-access calls for AgentComponentCommon records: list and count by an example
 * object, fetch, add, edit and delete by id, plus child lookups, adds and deletes keyed by larId.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentComponentCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;

import java.util.List;

public interface AgentComponentCommonMapper {
    /**
     * 获取代理商用户权重数据
     * @param agentManagerCommon
     * @return
     */
    public List<AgentComponentCommon> getPriorities(AgentManagerCommon agentManagerCommon);

    public List<AgentComponentCommon> selectComponent(AgentComponentCommon agentComponentCommon);

    public AgentComponentCommon addRoleComponent(AgentComponentCommon component);

    public AgentComponentCommon getCompentDetail(Long id);

    public int editRoleComponent(AgentComponentCommon agentRoleComponent);

    int deleteComponent(Long id);

    public List<AgentComponentCommon> selectSon(Long larId);

    int countPage(AgentComponentCommon agentRoleComponent);

    /**
     * Takes a primitive long, unlike selectSon's Long, so a caller holding a null Long fails on
     * unboxing before the call is made.
     */
    public int deleteSecond(long larId);

    int addSonComponent(AgentComponentCommon agentRoleComponent);
}
