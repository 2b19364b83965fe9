package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.MessageCondition;
import com.brivitra.agent.business.ddd.dal.dto.MessageInfoDal;
import com.brivitra.agent.business.ddd.query.request.MessageQueryAcceptIdRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 消息类查询
 */
@RequestMapping("/business-message-query")
public interface MessageQuery {

    /**
     * 获取未读消息数目
     * @param messageQueryAcceptIdRequest
     * @return
     */
    @RequestMapping(value = "/unreadnum", method = RequestMethod.POST)
    int unreadNum(MessageQueryAcceptIdRequest messageQueryAcceptIdRequest);

    /**
     * 查询运营待审核商户的数目
     * @param messageQueryAcceptIdRequest
     * @return
     */
    @RequestMapping(value = "/agent-unaudit-num", method = RequestMethod.POST)
    int agentUnAuditNum(MessageQueryAcceptIdRequest messageQueryAcceptIdRequest);

    /**
     * 查询推广员待审核商户的数目
     * @param messageQueryAcceptIdRequest
     * @return
     */
    @RequestMapping(value = "/subagent-unaudit-num", method = RequestMethod.POST)
    int subAgentUnAuditNum(MessageQueryAcceptIdRequest messageQueryAcceptIdRequest);

    /**
     * 根据接受者ID查询消息
     * @param messageCondition
     * @return
     */
    @RequestMapping(value = "/select-message-byid", method = RequestMethod.POST)
    PagingResult<MessageInfoDal> selectMessageByAcceptId(MessageCondition messageCondition);
}
