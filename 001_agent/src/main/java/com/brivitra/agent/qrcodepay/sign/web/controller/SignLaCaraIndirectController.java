/*
 * Serves the HTTP endpoints under /la-cara for indirect Lakala merchant onboarding, in admin,
 * agent and manager variants guarded by permission codes 111xxx, 112xxx and 113xxx. It also
 * provides /lacara-back, which takes onboarding result notifications. Requests become query
 * conditions or create commands. Reads go to SignLaCaraIndirectQuery and writes go to
 * SignLaCaraIndirectApplication, both supplied through the constructor. The agent and manager
 * detail endpoints run a scoped search on the record id and reject the request with
 * SignLaCaraNotExistException when the caller's scope finds no match. The notify endpoint never
 * lets an exception escape; it reports the outcome as T or F in its response body.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.PageResponse;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLaCaraIndirectApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignLaCaraCreateCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLaCaraIndirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraListDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLaCaraFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLaCaraQueryRequest;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;
import com.brivitra.polypay.poly.notify.response.LakalaMerchantNotifyResponse;

import java.io.IOException;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/la-cara")
public class SignLaCaraIndirectController extends BaseController{
    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    private SignLaCaraIndirectQuery signLaCaraIndirectQuery;
    private SignLaCaraIndirectApplication signLaCaraIndirectApplication;
    /**
     * Spring injects both services through this constructor rather than through field injection.
     */
    @Autowired
    public SignLaCaraIndirectController(SignLaCaraIndirectQuery signLaCaraIndirectQuery,SignLaCaraIndirectApplication signLaCaraIndirectApplication){
        this.signLaCaraIndirectQuery = signLaCaraIndirectQuery;
        this.signLaCaraIndirectApplication = signLaCaraIndirectApplication;
    }


    /**
     * 上传各种资料
     * @param file 上传的文件
     * @return 上传结果
     */
    @RequestMapping(value = "/upload-file", produces = {"application/json"})
    @Login
    public Response uploadFile(MultipartFile file) {
        // The no-arg Response leaves success unset, so each branch sets it explicitly: true with
        // the upload result, or false with a message on IOException.
        Response response = new Response();
        try {
            // Uses upload rather than the direct flow's uploadDirect. The same file is passed as a
            // stream, as full bytes and by its original name.
            UploadResult upload = signLaCaraIndirectApplication.upload(file.getInputStream(), file.getBytes(), file.getOriginalFilename());
            response.setSuccess(true);
            response.setData(upload);
        } catch (IOException e) {
            response.setSuccess(false);
            response.setErr_msg("上传文件失败");
        }
        return response;
    }

    /**
     * admin查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return PageResponse
     */
    @RequestMapping(value = "/search", produces = {"application/json"})
    @Login
    @Permissions("111004")
    public PageResponse selectLaCaraList(@RequestBody SignLaCaraQueryRequest request) {
        // Builds the filter from the request, adds its paging, and queries across all records with
        // no agent or manager scope.
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraIndirectQuery.searchAll(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 提交进件到拉卡拉
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submitted", produces = {"application/json"})
    @Login
    @Permissions("111001")
    public Response submittedLaCara(@RequestParam Long laCaraId) {
        // Only this admin endpoint submits a record to Lakala; the agent and manager endpoints
        // submit only to the service provider.
        signLaCaraIndirectApplication.submitToLaCara(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info", produces = {"application/json"})
    @Login
    @Permissions("111003")
    public Response laCaraInfo(@RequestParam Long laCaraId) {
        // No ownership check is made here; access depends only on permission 111003.
        SignLaCaraInfoDTO infoDto = signLaCaraIndirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * 创建拉卡拉
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create", produces = {"application/json"})
    @Login
    @Permissions("111002")
    public Response createLaCara(@RequestBody SignLaCaraFormRequest request) {
        // The admin, agent and manager create endpoints share this conversion and the same
        // createLaCara call.
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraIndirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * 拒绝提交申请
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/rejected", produces = {"application/json"})
    @Login
    @Permissions("111005")
    public Response wxSubMchManageListRejected(@RequestParam Long laCaraId) {
        // Unlike the direct flow's rejection, no reason text is accepted here.
        signLaCaraIndirectApplication.laCaraRejected(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 拉卡拉商户进件结果通知
     * @param lakalaMerchantNotifyRequest 通知内容
     * @return 处理结果，成功为T，失败为F
     */
    @RequestMapping(value = "/lacara-back")
    public LakalaMerchantNotifyResponse lacaraBack(LakalaMerchantNotifyRequest lakalaMerchantNotifyRequest) {
        // This endpoint has no @Login or @Permissions. The notify request is bound from the
        // request parameters, and every exception is caught so a response is always returned.
        LakalaMerchantNotifyResponse lakalaMerchantNotifyResponse = new LakalaMerchantNotifyResponse();
        try {
            signLaCaraIndirectApplication.lacaraBack(lakalaMerchantNotifyRequest);
            lakalaMerchantNotifyResponse.setIsSuccess("T");
        } catch (Exception e) {
            // Only a BaseException supplies an error code and message. Any other exception leaves
            // both unset and reports just F.
            if (e instanceof BaseException){
                lakalaMerchantNotifyResponse.setErrorCode(((BaseException) e).getErrCode());
                lakalaMerchantNotifyResponse.setErrorMsg(((BaseException) e).getErrMessage());
            }
            // F is set after the error fields, so a failure of processing always ends as
            // isSuccess=F; success is T only when lacaraBack returned normally.
            lakalaMerchantNotifyResponse.setIsSuccess("F");
        }
        return lakalaMerchantNotifyResponse;
    }

    /**
     * 创建拉卡拉agent
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create-agent", produces = {"application/json"})
    @Login
    @Permissions("112002")
    public Response createLaCaraAgent(@RequestBody SignLaCaraFormRequest request) {
        // Same conversion and service call as the admin and manager create endpoints; only the
        // permission code differs.
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraIndirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * agent查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info-agent", produces = {"application/json"})
    @Login
    @Permissions("112003")
    public Response laCaraInfoAgent(HttpSession httpSession, @RequestParam Long laCaraId) {
        // Same ownership rule as the list: if the agent-scoped search for this single id totals 0,
        // the record is treated as absent before its detail is loaded.
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        condition.setId(laCaraId);
        if (signLaCaraIndirectQuery.searchByAgent(condition, getUser(httpSession).getAgentId()).getTotal() == 0) {
            throw new SignLaCaraNotExistException();
        }
        SignLaCaraInfoDTO infoDto = signLaCaraIndirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * agent查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return Response
     */
    @RequestMapping(value = "/search-agent", produces = {"application/json"})
    @Login
    @Permissions("112004")
    public Response selectLaCaraListAgent(HttpSession httpSession, @RequestBody SignLaCaraQueryRequest request) {
        // The scope is taken from the session user's agent id, not from the request body.
        UserLoginInfoResponse user = getUser(httpSession);
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraIndirectQuery.searchByAgent(condition,user.getAgentId());
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 自动审核拉卡拉进件
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-audit-agent", produces = {"application/json"})
    @Login
    @Permissions("112005")
    public Response laCaraAutoAudit(@RequestParam Long laCaraId) {
        // Shared with submit-audit-manager; here laCaraId is a required parameter.
        signLaCaraIndirectApplication.laCaraAutoAudit(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 提交信息到服务商
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-information-agent", produces = {"application/json"})
    @Login
    @Permissions("112006")
    public Response submitInfor(@RequestParam Long laCaraId) {
        // Shared with submit-information-manager; here laCaraId is a required parameter.
        signLaCaraIndirectApplication.submitToService(laCaraId);
        return ResponseUtils.success();
    }


    /**
     * 创建拉卡拉manager
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create-manager", produces = {"application/json"})
    @Login
    @Permissions("113002")
    public Response createLaCaraManager(@RequestBody SignLaCaraFormRequest request) {
        // Same conversion and createLaCara call as the admin and agent create endpoints.
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraIndirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * manager查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info-manager", produces = {"application/json"})
    @Login
    @Permissions("113003")
    public Response laCaraInfoManager(HttpSession httpSession, @RequestParam Long laCaraId) {
        // The manager id from the session scopes the search, so an id outside that manager's list
        // gives a total of 0 and a not-exist error.
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        condition.setId(laCaraId);
        if (signLaCaraIndirectQuery.searchByManager(condition, getManagerId(httpSession)).getTotal() == 0) {
            throw new SignLaCaraNotExistException();
        }
        SignLaCaraInfoDTO infoDto = signLaCaraIndirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * manager查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return Response
     */
    @RequestMapping(value = "/search-manager", produces = {"application/json"})
    @Login
    @Permissions("113004")
    public Response selectLaCaraListManager(HttpSession httpSession, @RequestBody SignLaCaraQueryRequest request) {
        // The manager id comes from the session, so the list is limited to that manager whatever
        // the request body holds.
        Long managerId = getManagerId(httpSession);
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraIndirectQuery.searchByManager(condition,managerId);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 自动审核拉卡拉进件
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-audit-manager", produces = {"application/json"})
    @Login
    @Permissions("113005")
    public Response autoAuditManager(Long laCaraId) {
        // laCaraId is unannotated here and therefore optional, unlike the agent variant, so a null
        // may reach laCaraAutoAudit.
        signLaCaraIndirectApplication.laCaraAutoAudit(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 提交信息到服务商
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-information-manager", produces = {"application/json"})
    @Login
    @Permissions("113006")
    public Response alterLaCaraStatusManager(Long laCaraId) {
        // Same service call as submit-information-agent, but laCaraId is optional here.
        signLaCaraIndirectApplication.submitToService(laCaraId);
        return ResponseUtils.success();
    }


}
