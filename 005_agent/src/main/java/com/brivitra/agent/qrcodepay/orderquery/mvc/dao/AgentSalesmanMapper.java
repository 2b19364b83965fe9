/*
 * Declares the queries behind manager lists and their detail views, login, password changes,
 * personal info and merchant lookups. List methods come paired with int count methods that take
 * the same condition object: search with searchCount, agentDetailSearch with
 * agentDetailSearchCount, and managerIMerchantMerchant with managerIdMerchantCount. One populated
 * object can therefore serve both a page and its total.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.command.AgentUserCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.AgentManagerVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.AgentMerchantCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.AgentMerchantVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommon;
import com.brivinia.partner.platform.model.AgentManager;
import com.brivinia.partner.platform.model.AgentUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AgentSalesmanMapper {

    /**
     * 查询客户经理列表
     * @param agentManagerVO
     * @return
     */
    public List<AgentManagerCommon> search(AgentManagerVO agentManagerVO);

    int searchCount(AgentManagerVO agentManagerVO);

    List<AgentManagerCommon> agentDetailSearch(AgentManagerVO agentManagerVO);
    int agentDetailSearchCount(AgentManagerVO agentManagerVO);

    public AgentManagerCommon login(AgentUser agentUser);

    int addUserHasRole(AgentManagerCommon agentManagerCommon);

    List<AgentManagerCommon> getManager(@Param("id")  Long id);

    List<AgentManagerCommon> check(@Param("mobilePhone") String mobilePhone, @Param("id")  Long id);

    List<AgentManagerCommon> export(AgentManagerVO agentManagerVO);

    List<AgentManager> selectByAgentId(Long agentId);

    List<AgentMerchantCommon> managerIMerchantMerchant(AgentMerchantVO agentMerchantVO);

    int managerIdMerchantCount(AgentMerchantVO agentMerchantVO);

    int changePassword(AgentUserCommonVO agentUserCommonVO);

    List<AgentUserCommon> changeOldPassword(AgentUserCommonVO agentUserCommonVO);

    AgentManagerCommon getMyInfo(Long managerId);

    List<AgentManagerCommon> cancelInfo(Long id);

    List<AgentManagerCommon> selectManagerListByAgentId(AgentManagerCommon agentManagerCommon);

    AgentManagerCommon reset(Long id);
}
