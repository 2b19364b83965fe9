/*
 * Exposes read-only message counts and a paged message list for a recipient. Each method is a thin
 * call into the message data mapper injected through the constructor. The list method counts first
 * and fetches rows only when the count is positive.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.MessageCondition;
import com.brivitra.agent.business.ddd.dal.dto.MessageInfoDal;
import com.brivitra.agent.business.ddd.dal.mapper.MessageDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MessageQuery {

    private final MessageDalMapper messageDalMapper;

    @Autowired
    public MessageQuery(MessageDalMapper messageDalMapper) {
        this.messageDalMapper = messageDalMapper;
    }

    /**
     * 查询未读数量
     *
     * @param acceptId
     * @return
     */
    public int unreadNum(Long acceptId) {
        return messageDalMapper.unreadNum(acceptId);
    }

    /**
     * 查询服务商待审核草稿数
     *
     * @param acceptId
     * @return
     */
    public int agentUnAuditNum(Long acceptId){
        return messageDalMapper.agentUnAuditNum(acceptId);
    }

    /**
     * 查询下级代理待审核草稿数
     *
     * @param acceptId
     * @return
     */
    public int subAgentUnAuditNum(Long acceptId){
        return messageDalMapper.subAgentUnAuditNum(acceptId);
    }

    /**
     * 查询消息信息
     *
     * @param messageCondition
     * @return
     */
    public PagingResult<MessageInfoDal> selectMessageByAcceptId(MessageCondition messageCondition) {
        // Unlike the other query classes, paging fields are not copied from the condition here;
        // the no-argument constructor is used.
        PagingResult<MessageInfoDal> pagingResult = new PagingResult<>();

        // The count is keyed only on the condition's manager id, while the row query receives the
        // whole condition, so other filters can change the rows but not the total.
        Integer totalCount = messageDalMapper.countMessageByAcceptId(messageCondition.getManagerId());

        if(totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MessageInfoDal> messageInfoList = this.messageDalMapper.selectMessageByAcceptId(messageCondition);
            pagingResult.setItems(messageInfoList);
        }
        // With zero matches neither total nor items is set here, so both keep the constructor's
        // defaults.
        return pagingResult;
    }
}
