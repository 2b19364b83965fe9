/*
 * Manages notices under /notice: paged search, a home-page listing, a detail view, create, edit,
 * delete, publish and unpublish. Reads go through NoticeQuery, which returns NoticeDTO objects
 * that are copied into NoticeInfoResponse. Writes are packed into command objects and passed to
 * NoticeApplication. Every endpoint requires @Login, and all of them except /new-notice also
 * require one permission code between 0401 and 0407. Create and edit take the author from the
 * session, not from the request body.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.business.ddd.application.NoticeApplication;
import com.brivitra.agent.business.ddd.application.command.CancelPublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.CreateNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.PublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.UpdateNoticeCommand;
import com.brivitra.agent.business.ddd.dal.condition.NoticeQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.NoticeDTO;
import com.brivitra.agent.business.ddd.query.NoticeQuery;
import com.brivitra.agent.business.web.request.NoticeFormRequest;
import com.brivitra.agent.business.web.request.NoticeQueryRequest;
import com.brivitra.agent.business.web.response.NoticeInfoResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/notice")
public class NoticeController extends BaseController {

    /**
     * Field injection; the commands built below are executed by this application service.
     */
    @Autowired
    private NoticeApplication noticeApplication;

    /**
     * Read side for notice lists and single notices.
     */
    @Autowired
    private NoticeQuery noticeQuery;

    @RequestMapping(value = "/search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0401")
    public Response search(@RequestBody NoticeQueryRequest params){
        // The request wraps two parts: the paging window and a nested filter object.
        Page page = params.getPage();
        NoticeQueryRequest.NoticeQuery query = params.getAgentNoticeCommon();
        NoticeQueryCondition queryCondition = new NoticeQueryCondition();
        // Paging fields are copied first, then the filter's properties are converted onto the same
        // condition, so one object carries both to the query.
        PageUtils.copyPage(queryCondition, page);
        BeanUtils.convertBean(query, queryCondition, null);

        PagingResult<NoticeDTO> dtoPagingResult = noticeQuery.searchForPage(queryCondition);
        // The empty lambda adds no mapping beyond the bean conversion of each NoticeDTO.
        List<NoticeInfoResponse> responseList = BeanUtils.convertCollection(dtoPagingResult.getItems(), NoticeInfoResponse.class, (s, t) -> {
        });

        // The original page and the paging totals are returned with the converted list under the
        // given key.
        return ResponseUtils.successPage(page, dtoPagingResult, "agentNoticeCommons", responseList);
    }

    /**
     * 主页公告信息
     * @param params
     * @return
     */
    @RequestMapping(value = "/new-notice", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchIndex(@RequestBody NoticeQueryRequest params){
        // Only the page part of the request is used; any filter fields are ignored, and
        // searchForIndex decides which notices appear on the home page.
        Page page = params.getPage();
        NoticeQueryCondition queryCondition = new NoticeQueryCondition();
        PageUtils.copyPage(queryCondition, page);

        PagingResult<NoticeDTO> dtoPagingResult = noticeQuery.searchForIndex(queryCondition);
        List<NoticeInfoResponse> responseList = BeanUtils.convertCollection(dtoPagingResult.getItems(), NoticeInfoResponse.class, (s, t) -> {
        });

        return ResponseUtils.successPage(page, dtoPagingResult, "agentNoticeCommons", responseList);
    }

    /**
     * 查询公告详情
     */
    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0405")
    public Response searchDetail(Long id) {
        // Loads a single notice by the id request parameter.
        NoticeDTO dto = noticeQuery.searchNoticeById(id);
	    NoticeInfoResponse data = new NoticeInfoResponse();
	    // Spring's BeanUtils is named in full here because the project's own BeanUtils is
	    // imported; it copies properties with matching names from the DTO into the response.
	    org.springframework.beans.BeanUtils.copyProperties(dto,data);

        return ResponseUtils.success("agentNoticeCommon", data);
    }

    @RequestMapping(value = "/create", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0402")
    public Response create(HttpSession httpSession, @Validated @RequestBody NoticeFormRequest formRequest) {
        // @Validated checks the request body before the method runs; the notice fields sit in the
        // nested form object.
        NoticeFormRequest.NoticeForm noticeForm = formRequest.getAgentNoticeWithBLOBs();
        // The creator is the session manager, and the published flag from the form sets the
        // initial state of the notice.
        CreateNoticeCommand command = new CreateNoticeCommand(noticeForm.getTitle(), noticeForm.getContent(),
                noticeForm.getAttachment(), getManagerId(httpSession), noticeForm.getPublished(), noticeForm.getType(),noticeForm.getPlat());
        noticeApplication.create(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/edit", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0403")
    public Response update(HttpSession httpSession, @Validated @RequestBody NoticeFormRequest formRequest) {
        NoticeFormRequest.NoticeForm noticeForm = formRequest.getAgentNoticeWithBLOBs();
        // The update command carries the notice id and the session manager, but no published flag,
        // so publishing state changes only through /issue and /unissue.
        UpdateNoticeCommand command = new UpdateNoticeCommand(noticeForm.getId(), noticeForm.getTitle(), noticeForm.getContent(),
                noticeForm.getAttachment(), getManagerId(httpSession), noticeForm.getType(),noticeForm.getPlat());
        noticeApplication.update(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delete", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0404")
    public Response delete(Long id) {
        // Delete, publish and unpublish each build a command from the id parameter alone.
        DeleteNoticeCommand command = new DeleteNoticeCommand(id);
        noticeApplication.delete(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/issue", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0406")
    public Response publish(Long id){
        // Publishing has its own permission code, 0406, separate from editing.
        PublishNoticeCommand command = new PublishNoticeCommand(id);
        noticeApplication.publish(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/unissue", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0407")
    public Response cancelPublish(Long id) {
        // Unpublishing is guarded by 0407, so a role may be allowed to publish but not to
        // withdraw.
        CancelPublishNoticeCommand command = new CancelPublishNoticeCommand(id);
        noticeApplication.cancelPublish(command);
        return ResponseUtils.success();
    }

}
