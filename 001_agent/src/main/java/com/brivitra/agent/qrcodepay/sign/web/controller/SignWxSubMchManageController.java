/*
 * Serves JSON endpoints under /wx-manage for listing, viewing, submitting, rejecting, creating and
 * deleting Wx sub-merchant manage records. The read endpoints build a condition from the request
 * and pass it to WxSubMchManageQuery; the agent and manager variants first stamp it with the
 * session's manager id. The write endpoints use WxSubMchManagerDomainService for authority checks
 * and sign submission, and SignWxSubMchManageApplication for submit, reject and delete. Every
 * endpoint except /status carries @Login and a @Permissions code. Roles are split by URL, except
 * delete, which picks its check from the session's components.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.PageResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignWxSubMchManageApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignWxSubInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.WxSubMchManagerDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubSignFailedException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WxSubMchManageQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.exception.WxSubNoAuthorityException;
import com.brivitra.agent.qrcodepay.sign.web.request.SignWxSubMchRejectedRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignWxSubMchSignRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignWxSubMchSubmitRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WxSubMchManageQueryRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/wx-manage")
public class SignWxSubMchManageController extends BaseController {

    /**
     * Read side: every search and info endpoint, and the ISV list, delegate to this query.
     */
    @Autowired
    private WxSubMchManageQuery wxSubMchManageQuery;
    /**
     * Handles sign submission, and the per-record authority checks that guard the create and
     * delete endpoints.
     */
    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;
    /**
     * Write side for submit, reject and delete; in create and delete it is only reached after the
     * authority check passes.
     */
    @Autowired
    private SignWxSubMchManageApplication signWxSubMchManageApplication;

    /**
     * Unscoped listing: the condition holds only what the request supplies, with no manager id
     * from the session, unlike the agent and manager variants below.
     */
    @RequestMapping(value = "/search", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("101004")
    public PageResponse selectWxSubMchManageList(@RequestBody @Validated WxSubMchManageQueryRequest request) {
        WxSubMchManageCondition condition = getWxSubMchManageCondition(request);
        PagingResult<WxSubMchManageDTO> pagingResult = wxSubMchManageQuery.selectWxSubMchManageList(condition);
        // successPage combines the request's page with the query's paging result, and the items go
        // out under the key applyWxSubMchManageLists, which all three search endpoints share.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyWxSubMchManageLists",
                pagingResult.getItems());
    }

    @RequestMapping(value = "/search-agent", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("102004")
    public PageResponse selectWxSubMchManageListAgent(HttpSession httpSession,
            @RequestBody @Validated WxSubMchManageQueryRequest request) {
        WxSubMchManageCondition condition = getWxSubMchManageCondition(request);
        // Set after the bean copy, so the session's manager id overwrites any value copied from
        // the request body.
        condition.setManagerId(getManagerId(httpSession));
        PagingResult<WxSubMchManageDTO> pagingResult = wxSubMchManageQuery.selectWxSubMchManageListAgent(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyWxSubMchManageLists",
                pagingResult.getItems());
    }

    @RequestMapping(value = "/search-manager", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("103004")
    public PageResponse selectWxSubMchManageListManager(HttpSession httpSession,
            @RequestBody @Validated WxSubMchManageQueryRequest request) {
        WxSubMchManageCondition condition = getWxSubMchManageCondition(request);
        // As in the agent search, the session manager id is applied last and so overrides the
        // request.
        condition.setManagerId(getManagerId(httpSession));
        PagingResult<WxSubMchManageDTO> pagingResult = wxSubMchManageQuery.selectWxSubMchManageListManager(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyWxSubMchManageLists",
                pagingResult.getItems());
    }

    @RequestMapping(value = "/info", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("101003")
    public Response selectWxSubMchManageInfo(HttpSession httpSession, Long subMchManageId) {
        WxSubMchManageInfoCondition condition = new WxSubMchManageInfoCondition();
        condition.setSubMchManageId(subMchManageId);
        condition.setManagerId(getManagerId(httpSession));
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageQuery.searchWXSubMchManageInfo(condition);
        return Response.success(wxSubMchManageInfoDTO);
    }

    @RequestMapping(value = "/info-agent", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("102003")
    public Response selectWxSubMchManageInfoAgent(HttpSession httpSession, Long subMchManageId) {
        WxSubMchManageInfoCondition condition = new WxSubMchManageInfoCondition();
        condition.setSubMchManageId(subMchManageId);
        condition.setManagerId(getManagerId(httpSession));
        // The three info endpoints differ only in which query method receives the same condition.
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageQuery.searchWXSubMchManageInfoAgent(condition);
        return Response.success(wxSubMchManageInfoDTO);
    }

    @RequestMapping(value = "/info-manager", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("103003")
    public Response selectWxSubMchManageInfoManager(HttpSession httpSession, Long subMchManageId) {
        WxSubMchManageInfoCondition condition = new WxSubMchManageInfoCondition();
        condition.setSubMchManageId(subMchManageId);
        condition.setManagerId(getManagerId(httpSession));
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageQuery.searchWXSubMchManageInfoManager(condition);
        return Response.success(wxSubMchManageInfoDTO);
    }

    /**
     * Any exception from the domain service is replaced by a no-argument WxSubSignFailedException,
     * so the caller sees one failure kind and the original exception is not passed on.
     */
    @RequestMapping(value = "/submit", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("101001")
    public Response submitWxSub(HttpSession httpSession,
            @RequestBody SignWxSubMchSignRequest signWxSubMchSignRequest){
        try {
            // Combines the session manager id with the record id and ISV id taken from the body.
            wxSubMchManagerDomainService.addWxSubMchManage(getManagerId(httpSession),
                    signWxSubMchSignRequest.getSubMchManageId(), signWxSubMchSignRequest.getIsvId());
        } catch (Exception e) {
            throw new WxSubSignFailedException();
        }
        return Response.success(null);
    }

    /**
     * Returns the whole ISV list: the query takes no condition, so there is no paging or
     * filtering.
     */
    @RequestMapping(value = "/isv-list", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("101007")
    public Response selectIsvList() {
        List<WxISVDTO> list = wxSubMchManageQuery.selectwxISVList();
        return Response.success(list);
    }

    @RequestMapping(value = "/rejected", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions("101005")
    public Response wxSubMchManageListRejected(SignWxSubMchRejectedRequest reqquest) {
        signWxSubMchManageApplication.rejected(reqquest.getSubMchManageId(), reqquest.getErrMsg());
        return Response.success(null);
    }

    /**
     * The request is copied into a command first, but nothing is submitted until the agent
     * authority check on the request's id passes; a false result throws WxSubNoAuthorityException.
     */
    @RequestMapping(value = "/create-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("102002")
    public Response entryWxSubMchManageAgent(HttpSession httpSession,
            @RequestBody SignWxSubMchSubmitRequest signWxSubMchSubmitRequest) {
        SubmitSignWxSubInfoCommand command = new SubmitSignWxSubInfoCommand();
        BeanUtils.convertBean(signWxSubMchSubmitRequest, command, null);
        Long manager = getManagerId(httpSession);
        // flag is a boxed Boolean, so the !flag below unboxes it, and a null return would throw
        // NullPointerException instead of the authority exception.
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForAgent(manager, signWxSubMchSubmitRequest.getId());
        if(!flag) {
            throw new WxSubNoAuthorityException();
        }
        this.signWxSubMchManageApplication.submitSign(command);
        return Response.success(null);
    }

    /**
     * Same flow as the agent create, but with the manager authority check.
     */
    @RequestMapping(value = "/create-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("103002")
    public Response entryWxSubMchManageManager(HttpSession httpSession,
            @RequestBody SignWxSubMchSubmitRequest signWxSubMchSubmitRequest) {
        SubmitSignWxSubInfoCommand command = new SubmitSignWxSubInfoCommand();
        BeanUtils.convertBean(signWxSubMchSubmitRequest, command, null);
        Long manager = getManagerId(httpSession);
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForManager(manager,
                signWxSubMchSubmitRequest.getId());
        if (!flag) {
            throw new WxSubNoAuthorityException();
        }
        this.signWxSubMchManageApplication.submitSign(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/status", produces = "application/json;charset=UTF-8")
    @ResponseBody
    public Response statusList(@RequestParam Integer type) {
        Map<Byte, String> statusList = WxSubMchManage.statusList(type);
        // Adds a placeholder entry, labelled as a prompt to choose a status, to the returned map.
        // The cast is needed because the key type is Byte and an int literal is not narrowed as a
        // method argument.
        statusList.put((byte) -1, "请选择状态");
        return Response.success(statusList);
    }

    /**
     * Either permission code admits the caller. The check that runs depends on the session's
     * components, so a user holding both codes is checked as an agent.
     */
    @RequestMapping(value = "/delete", produces = { MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    @Login
    @Permissions({"102002", "103002"})
    public Response deleteWxSubMchManage(HttpSession httpSession, @RequestParam Long subMchManageId) {
        Long manager = getManagerId(httpSession);
        // agent is true when any session component has code 102002; otherwise the manager check
        // runs.
        boolean agent = getComponents(httpSession).stream().anyMatch(component -> "102002".equals(component.getCode()));
        Boolean flag = agent ? wxSubMchManagerDomainService.checkWxSubAuthorityForAgent(manager, subMchManageId)
                : wxSubMchManagerDomainService.checkWxSubAuthorityForManager(manager, subMchManageId);
        if (!flag) {
            throw new WxSubNoAuthorityException();
        }
        // Deletion runs only after the chosen check returns true.
        this.signWxSubMchManageApplication.deleteWxSubMchManage(subMchManageId);
        return Response.success(null);
    }

    /**
     * Shared by the three search endpoints: it bean-copies matching request fields into a fresh
     * condition, then copies paging from request.getPage(); callers add the manager id afterwards
     * where they need it.
     */
    private WxSubMchManageCondition getWxSubMchManageCondition(WxSubMchManageQueryRequest request) {
        WxSubMchManageCondition condition = new WxSubMchManageCondition();
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }

}
