/*
 * Serves the logged-in manager's service notifications under /Message: unread counts, paged
 * message lists, counts of pending audits, and marking messages as read. Reads go through
 * MessageQuery and state changes through MessageApplication. Most endpoints take the manager id
 * from the session through the inherited getManagerId, so they act only on the caller's own
 * messages. The /record endpoint is the exception and uses only the message id it is given. All
 * endpoints carry @Login.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.business.ddd.application.MessageApplication;
import com.brivitra.agent.business.ddd.dal.condition.MessageCondition;
import com.brivitra.agent.business.ddd.dal.dto.MessageInfoDal;
import com.brivitra.agent.business.ddd.domain.model.MessageId;
import com.brivitra.agent.business.ddd.query.MessageQuery;
import com.brivitra.agent.business.web.response.DetailedResponse;
import com.brivitra.agent.business.web.response.MessageInfoResponse;
import com.brivitra.agent.business.web.response.MessageNumResponse;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务通知 后台接口
 */
@RestController
@RequestMapping("/Message")
public class MessageController extends BaseController {

    /**
     * Read side: unread counts, paged messages and audit counts, each keyed by a manager id.
     */
    private final MessageQuery messageQuery;
    /**
     * Write side: changes a message's read state, for one message or for all of a manager's
     * messages.
     */
    private final MessageApplication messageApplication;

    /**
     * Both collaborators arrive through the constructor, so the final fields are set before any
     * request is handled.
     */
    @Autowired
    public MessageController(MessageQuery messageQuery, MessageApplication messageApplication) {
        this.messageQuery = messageQuery;
        this.messageApplication = messageApplication;
    }

    /**
     * 根据后台商户ID查询所有未读信息的数量
     * @param session
     * @return
     */
    @RequestMapping(value = "/quantity", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response search(HttpSession session)
    {
        // The session's manager id is the receiver id for the count, so callers cannot ask about
        // another manager's messages.
        Long acceptId = getManagerId(session);
        Integer num = messageQuery.unreadNum(acceptId);
        // The bare count is wrapped in a response object so the JSON carries a named field rather
        // than a raw number.
        MessageNumResponse messageNumResponse = new MessageNumResponse(num);
        return ResponseUtils.success(messageNumResponse);
    }

    /**
     * 根据后台商户信息 分页查询已经通知的信息
     * @param session
     * @param page 分页信息
     * @return
     */
    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response inquire(HttpSession session, @RequestBody Page page)
    {
        // The manager id is set before the paging fields are copied onto the same condition
        // object, so the query receives both the owner filter and the page window.
        MessageCondition messageCondition = new MessageCondition();
        messageCondition.setManagerId(getManagerId(session));
        PageUtils.copyPage(messageCondition, page);
        PagingResult<MessageInfoDal> messageInfoList = messageQuery.selectMessageByAcceptId(messageCondition);
        // Only the items of the current page are converted to response objects; the paging totals
        // stay in messageInfoList.
        List<MessageInfoResponse> respList = BeanUtils.convertCollection(messageInfoList.getItems(), MessageInfoResponse.class,
                null);
        // The original request page, the paging totals and the converted list are combined, and
        // the list is placed under the given key.
        return ResponseUtils.successPage(page, messageInfoList, "agnetMessageCommonss", respList);
    }

    /**
     * 查询 商户 入驻待审核、二级商户待审核的数量
     * @param session
     * @return
     */
    @RequestMapping(value = "/detailed", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response detailedQuantity(HttpSession session)
    {
        // Both audit counts below are computed for this same session manager.
        Long acceptId = getManagerId(session);
        //查询商户待审核数量
        int agentUnAuditNum = messageQuery.agentUnAuditNum(acceptId);
        //查询二级商户待审核数量
        int subAgentUnAuditNum = messageQuery.subAgentUnAuditNum(acceptId);
        // The two counts are copied into one response object, so the client gets both with a
        // single call.
        DetailedResponse detailedResponse = new DetailedResponse();
        detailedResponse.setAgent(agentUnAuditNum);
        detailedResponse.setSubAgent(subAgentUnAuditNum);
        return ResponseUtils.success("agnetMessageCommon", detailedResponse);
    }

    /**
     * 修改单条消息的已读状态
     * @param id
     * @return
     */
    @RequestMapping(value = "/record", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response read(Long id)
    {
        // The id comes straight from the request parameter and is wrapped in MessageId; no session
        // check is made here, unlike the other endpoints.
        messageApplication.readMark(new MessageId(id));
        return ResponseUtils.success();
    }


    /**
     * 所有的消息标记为已读
     * @param session
     * @return
     */
    @RequestMapping(value = "/initialize", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response initialize(HttpSession session)
    {
        // The session manager id is wrapped in ManagerId, so only that manager's messages are
        // marked as read.
        messageApplication.initialize(new ManagerId(getManagerId(session)));
        return ResponseUtils.success();
    }

}
