/*
 * MyBatis mapper for message counts and message lists keyed by an id, plus two pending-audit
 * counts keyed by an agent id; each method takes a single parameter with no @Param name.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

import com.brivitra.agent.business.ddd.dal.condition.MessageCondition;
import com.brivitra.agent.business.ddd.dal.dto.MessageInfoDal;

import java.util.List;

public interface MessageDalMapper{
    int unreadNum(Long id);

    List<MessageInfoDal> selectMessageByAcceptId(MessageCondition condition);

    int countMessageByAcceptId(Long id);

    int agentUnAuditNum(Long agentId);

    int subAgentUnAuditNum(Long agentId);
}
