/*
 * Produces the dashboard counts for the logged-in user. The role code from ThreadContext picks the
 * scope for both an agent example and a merchant example. The agent example is passed to
 * selectCountInfoByExample to build the response, and the merchant count from the second example
 * is then set onto that response. An unmatched role code leaves both examples without criteria.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.common.constant.DictionaryConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmAgentDalMapper;
import com.brivitra.agent.promote.mvc.dal.BcrmMerchantDalMapper;
import com.brivitra.agent.promote.mvc.dal.dto.CountInfoResponse;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.partner.platform.model.InAgentExample;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CountInfoService {
    @Autowired
    private BcrmAgentDalMapper bcrmAgentDalMapper;
    @Autowired
    private BcrmMerchantDalMapper bcrmMerchantDalMapper;

    public CountInfoResponse countInfo(){
        CountInfoResponse countInfo = null;
        // 获取当前登录的用户信息
        UserInfoDTO user = ThreadContext.getCurrentUser();
        String roleCode = user.getRole().getCode();// 角色编码

        Long agentId = user.getAgentId();// 当前登录运营商ID
        Long managerId = user.getManagerId();// 当前登录业务员ID

        int merchantCount = 0;
        // 查询运营商信息及下级
        InAgentExample agentExample = new InAgentExample();
        // 查询商户信息及下级
        AutoMerchantExample merchantExample = new AutoMerchantExample();
        // Each case scopes by status and by the user's agent id or manager id. "0001" counts all
        // AGENT_SUCCESS agents and ENABLE merchants, with no owner filter.
        switch (roleCode){
            case "0001":
                agentExample.createCriteria()
                        .andStatusEqualTo(DictionaryConstant.AGENT_SUCCESS);
                merchantExample.createCriteria().andStatusEqualTo(DictionaryConstant.ENABLE);
                break;
            case "0002":
                // "0002": agents owned by this manager, and merchants whose agent or parent agent
                // is one of those agents.
                agentExample.createCriteria()
                        .andManagerIdEqualTo(managerId)
                        .andStatusEqualTo(DictionaryConstant.AGENT_SUCCESS);
                // A raw SQL criterion built by concatenating the ENABLE constant and managerId. It
                // refers to alias m and a table named agent, so it depends on the mapper's
                // merchant query using those names.
                merchantExample.createCriteria()
                        .addCriterion("("+"m.status = "+DictionaryConstant.ENABLE + " and ("
                                +"(m.agent_id IN (select id from agent where manager_id = "+managerId+")"
                                +"or m.p_agent_id IN (select id from agent where manager_id = "+managerId+"))"
                                +"))");
                break;
            case "0003":
                // "0003": the user's own agent plus agents whose pId is that agent. Each OR group
                // repeats the status condition because the groups are matched independently.
                agentExample.createCriteria().andIdEqualTo(agentId)
                        .andStatusEqualTo(DictionaryConstant.AGENT_SUCCESS);
                agentExample.or().andPIdEqualTo(agentId).andStatusEqualTo(DictionaryConstant.AGENT_SUCCESS);
                // Merchants whose agent or parent agent is the user's agent; the status is again
                // repeated in both groups.
                merchantExample.createCriteria().andAgentIdEqualTo(agentId).andStatusEqualTo(DictionaryConstant.ENABLE);
                merchantExample.or().andPAgentIdEqualTo(agentId).andStatusEqualTo(DictionaryConstant.ENABLE);
                break;
            case "0004":
                agentExample.createCriteria().andManagerIdEqualTo(managerId)
                        .andStatusEqualTo(DictionaryConstant.AGENT_SUCCESS);
                // Merchants the manager owns directly, or whose agent (alias a) the manager owns,
                // both limited to ENABLE.
                merchantExample.createCriteria().addCriterion("("+"m.status = "+DictionaryConstant.ENABLE
                                + " and (m.manager_id = " +managerId
                                +" or a.manager_id = "+managerId +"))");

                break;
            case "0005":
                // Unlike the other cases, the agent filters for "0005" and "0006" carry no status
                // condition, while their merchant filters still require ENABLE.
                agentExample.createCriteria()
                        .andIdEqualTo(agentId);
                merchantExample.createCriteria().andAgentIdEqualTo(agentId).andStatusEqualTo(DictionaryConstant.ENABLE);
                break;
            case "0006":
                agentExample.createCriteria()
                        .andManagerIdEqualTo(managerId);
                merchantExample.createCriteria().andManagerIdEqualTo(managerId).andStatusEqualTo(DictionaryConstant.ENABLE);
                break;
            // Any other role code adds no criteria to either example.
            default:
                break;
        }
        // 查询运营商下级及本级
        countInfo = bcrmAgentDalMapper.selectCountInfoByExample(agentExample);
        // 查询商户
        merchantCount = bcrmMerchantDalMapper.merchantCountByExample(merchantExample);

        countInfo.setMerchantCount(merchantCount);
        return countInfo;
    }
}
