package com.brivitra.agent.qrcodepay.orderquery.mvc.dao;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.AgentMerchantCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.AgentMerchantVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommonVO;
import com.brivinia.partner.platform.model.AgentManager;
import com.brivinia.partner.platform.model.AgentUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 业务员
 */
public interface AgentSalesmanMapper {

    /**
     * 搜索
     * @param managerVO
     * @return
     */
    List<AgentManagerCommon> search(AgentManagerVO managerVO);

    /**
     * 搜索数量
     * @param managerVO
     * @return
     */
    int searchCount(AgentManagerVO managerVO);

    /**
     * 代理商信息
     * @param managerVO
     * @return
     */
    List<AgentManagerCommon> agentDetailSearch(AgentManagerVO managerVO);

    /**
     * 代理商信息数量
     * @param managerVO
     * @return
     */
    int agentDetailSearchCount(AgentManagerVO managerVO);

    /**
     * 登录
     * @param user
     * @return
     */
    AgentManagerCommon login(AgentUser user);

    /**
     * 添加业务员与角色关系
     * @param managerCommon
     * @return
     */
    int addUserHasRole(AgentManagerCommon managerCommon);

    /**
     * 获取业务员列表
     * @param id
     * @return
     */
    List<AgentManagerCommon> getManager(@Param("id") Long id);

    /**
     * 校验
     * @return
     */
    List<AgentManagerCommon> check(@Param("mobilePhone") String mobilePhone,@Param("id") Long id);

    /**
     * 导出
     * @param managerVO
     * @return
     */
    List<AgentManagerCommon> export(AgentManagerVO managerVO);

    List<AgentManager> selectByAgentId(Long id);
    /**
     * 代理商直属商户
     * @param agentMerchantVO
     * @return
     */
    List<AgentMerchantCommon> managerIMerchantMerchant(AgentMerchantVO agentMerchantVO);

    /**
     * 代理商直属商户数量
     * @param agentMerchantVO
     * @return
     */
    int managerIdMerchantCount(AgentMerchantVO agentMerchantVO);

    /**
     * 业务员修改密码
     * @param userCommonVO
     * @return
     */
    int changePassword(AgentUserCommonVO userCommonVO);

    /**
     * 查询老密码
     * @param userCommonVO
     * @return
     */
    List<AgentUserCommon> changeOldPassword(AgentUserCommonVO userCommonVO);

    /**
     * 业务员根据Id获取个人信息
     * @param id
     * @return
     */
    AgentManagerCommon getMyInfo(Long id);

    /**
     * 查询未取消任何分润的商户
     * @param id
     * @return
     */
    List<AgentManagerCommon> cancelInfo(Long id);

    /**
     * The parameter is an AgentManagerCommon itself rather than an AgentManagerVO, so this query
     * has no Page object to page with.
     */
    List<AgentManagerCommon> selectManagerListByAgentId(AgentManagerCommon agentManagerCommon);


    /**
     * Returns one object, not a list. If the statement yields more than one row, MyBatis throws
     * TooManyResultsException. If it yields none, the result is null.
     */
    AgentManagerCommon reset(Long id);
}
