/*
 * Serves the HTTP endpoints under /la-cara-direct for direct Lakala merchant onboarding records,
 * in admin, agent and manager variants that differ by permission code (151xxx, 152xxx, 153xxx).
 * Each endpoint turns its request into a query condition or create command and hands it to
 * SignLaCaraDirectApplication for writes or SignLaCaraDirectQuery for reads, then wraps the result
 * through ResponseUtils. The agent and manager detail endpoints first call checkOwn, which runs
 * the same scoped list search used by their list endpoints. A record is shown only if that search
 * finds it. Card-device endpoints work on devices tied to an onboarding record through the
 * separate device application and query services.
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
import com.brivitra.agent.qrcodepay.sign.ddd.application.LaCaraDeviceApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLaCaraDirectApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignLaCaraCreateCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.LaCaraDeviceQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLaCaraDirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LaCaraDeviceDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraListDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLaCaraFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLaCaraQueryRequest;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 拉卡拉直连商户进件模块
 */
@RequestMapping("/la-cara-direct")
@RestController
public class SignLaCaraDirectController extends BaseController {
    /**
     * Read side for onboarding records, used by the list and detail endpoints and by checkOwn.
     */
    @Autowired
    private SignLaCaraDirectQuery signLaCaraDirectQuery;
    /**
     * Read side for card devices, used only by selectDeviceList.
     */
    @Autowired
    private LaCaraDeviceQuery laCaraDeviceQuery;

    /**
     * Write side for onboarding records: uploads, creation, audit, rejection, merchant-number
     * upkeep and submissions.
     */
    @Autowired
    private SignLaCaraDirectApplication signLaCaraDirectApplication;
    /**
     * Write side for card devices: add, update and delete.
     */
    @Autowired
    private LaCaraDeviceApplication laCaraDeviceApplication;

    /**
     * 上传各种资料
     * @param file 上传的文件
     * @return 上传结果
     */
    @RequestMapping(value = "/upload-file", produces = {"application/json"})
    @Login
    public Response uploadFile(MultipartFile file) {
        // The response starts as a failure and is marked successful only after uploadDirect
        // returns. An IOException while reading the upload therefore yields success=false with a
        // message, while other exceptions from the service propagate.
        Response response = new Response(false);
        try {
            // The same upload is passed both as a stream and as its full byte content, so getBytes
            // holds the whole file in memory, along with the client-supplied original file name.
            UploadResult upload = signLaCaraDirectApplication.uploadDirect(file.getInputStream(), file.getBytes(), file.getOriginalFilename());
            response.setData(upload);
            response.setSuccess(true);
        } catch (IOException e) {
            response.setErr_msg("上传文件失败");
        }
        return response;
    }

    /**
     * 审核拉卡拉进件
     * @param laCaraId 拉卡拉id
     * @param mchId 商户号mchid
     * @return Response
     */
    @RequestMapping(value = "/audit", produces = {"application/json"})
    @Login
    @Permissions("151001")
    public Response submittedLaCara(Long laCaraId, String mchId) {
        // The admin audit carries the merchant number with the record id, unlike the agent and
        // manager auto-audit endpoints, which pass only the id.
        signLaCaraDirectApplication.examineLaCara(laCaraId, mchId);
        return ResponseUtils.success();
    }

    /**
     * 创建拉卡拉admin
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create", produces = {"application/json"})
    @Login
    @Permissions("151002")
    public Response createLaCara(@RequestBody SignLaCaraFormRequest request) {
        // The admin, agent and manager create endpoints all do this same conversion and call the
        // same createLaCara; only the permission code guarding them differs.
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraDirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * 查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info", produces = {"application/json"})
    @Login
    @Permissions("151003")
    public Response laCaraInfo(@RequestParam Long laCaraId) {
        // No ownership check is made here, unlike info-agent and info-manager; access depends only
        // on permission 151003.
        SignLaCaraInfoDTO infoDto = signLaCaraDirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * admin查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return PageResponse
     */
    @RequestMapping(value = "/search", produces = {"application/json"})
    @Login
    @Permissions("151004")
    public PageResponse selectLaCaraList(@RequestBody SignLaCaraQueryRequest request) {
        // Filter fields are copied from the request first, then PageUtils.copyPage adds the paging
        // from request.getPage().
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        // searchAll applies no agent or manager scope, unlike searchByAgent and searchByManager in
        // the role variants.
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraDirectQuery.searchAll(condition);
        // The request's page object is echoed back with the paging result, and the items are
        // placed under the key applyLaCaraLists, the same key every list endpoint here uses.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 拒绝提交申请
     * @param laCaraId 拉卡拉id
     * @param errMsg 拒绝理由
     * @return Response
     */
    @RequestMapping(value = "/rejected", produces = {"application/json"})
    @Login
    @Permissions("151005")
    public Response wxSubMchManageListRejected(@RequestParam Long laCaraId, String errMsg) {
        // errMsg has no @RequestParam, so Spring treats it as optional and passes null when it is
        // absent; laCaraId is required.
        signLaCaraDirectApplication.laCaraRejected(laCaraId, errMsg);
        return ResponseUtils.success();
    }

    /**
     * 维护拉卡拉商户号mchid
     * @param laCaraId 拉卡拉id
     * @param mchId 商户号mchid
     * @return Response
     */
    @RequestMapping(value = "/update-mchid", produces = {"application/json"})
    @Login
    @Permissions("151006")
    public Response updateLaCaraMchid(Long laCaraId,String mchId) {
        // Neither parameter is annotated, so either may arrive as null and is handed to
        // updateMchId unchanged.
        signLaCaraDirectApplication.updateMchId(laCaraId,mchId);
        return ResponseUtils.success();
    }

    /**
     * 创建刷卡设备
     * @param deviceCode 刷卡设备编码
     * @param laCaraId 拉卡拉进件id
     * @return Response
     */
    @RequestMapping(value = "/add-device", produces = {"application/json"})
    @Login
    @Permissions("151008")
    public Response addDevice(String deviceCode,Long laCaraId) {
        // The device is created against the given onboarding id; both values are optional request
        // parameters.
        laCaraDeviceApplication.addDevice(deviceCode,laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 修改刷卡设备
     * @param deviceId 设备id
     * @param deviceCode 刷卡设备编码
     * @return Response
     */
    @RequestMapping(value = "/updata-device", produces = {"application/json"})
    @Login
    @Permissions("151009")
    public Response updataDevice(Long deviceId,String deviceCode) {
        // The device to change is found by deviceId, and only its code is passed to the service.
        laCaraDeviceApplication.updataDevice(deviceId,deviceCode);
        return ResponseUtils.success();
    }

    /**
     * 查询刷卡设备列表
     * @param laCaraId 拉卡拉进件id
     * @return Response
     */
    @RequestMapping(value = "/select-device", produces = {"application/json"})
    @Login
    @Permissions("151010")
    public Response selectDeviceList(Long laCaraId) {
        // The device list for one onboarding record is returned whole, with no paging.
        List<LaCaraDeviceDTO> list = laCaraDeviceQuery.searchList(laCaraId);
        return ResponseUtils.success(list);
    }

    /**
     * 删除刷卡设备
     * @param deviceId 设备id
     * @return Response
     */
    @RequestMapping(value = "/delete-device", produces = {"application/json"})
    @Login
    @Permissions("151007")
    public Response deleteDevice(Long deviceId) {
        // The device is removed by its id alone, with no onboarding id involved.
        laCaraDeviceApplication.deleteDevice(deviceId);
        return ResponseUtils.success();
    }


    /**
     * 创建拉卡拉agent
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create-agent", produces = {"application/json"})
    @Login
    @Permissions("152002")
    public Response createLaCaraAgent(@RequestBody SignLaCaraFormRequest request) {
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraDirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * agent查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info-agent", produces = {"application/json"})
    @Login
    @Permissions("152003")
    public Response laCaraInfoAgent(HttpSession httpSession, @RequestParam Long laCaraId) {
        // The agent id comes from the session user and the manager id is passed as null, so
        // checkOwn takes its agent branch.
        checkOwn(laCaraId, getUser(httpSession).getAgentId(), null);
        SignLaCaraInfoDTO infoDto = signLaCaraDirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * agent查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return Response
     */
    @RequestMapping(value = "/search-agent", produces = {"application/json"})
    @Login
    @Permissions("152004")
    public Response selectLaCaraListAgent(HttpSession httpSession, @RequestBody SignLaCaraQueryRequest request) {
        // The scope comes from the logged-in user's agent id in the session, not from any field of
        // the request body.
        UserLoginInfoResponse user = getUser(httpSession);
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraDirectQuery.searchByAgent(condition,user.getAgentId());
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 自动审核拉卡拉进件
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-audit-agent", produces = {"application/json"})
    @Login
    @Permissions("152005")
    public Response laCaraAutoAudit(@RequestParam Long laCaraId) {
        // The agent and manager auto-audit endpoints both call laCaraAutoAudit; only the
        // permission code and the required-ness of laCaraId differ.
        signLaCaraDirectApplication.laCaraAutoAudit(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 提交信息到服务商
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-information-agent", produces = {"application/json"})
    @Login
    @Permissions("152006")
    public Response submitInfor(@RequestParam Long laCaraId) {
        // Shares submitToService with the manager endpoint submit-information-manager.
        signLaCaraDirectApplication.submitToService(laCaraId);
        return ResponseUtils.success();
    }


    /**
     * 创建拉卡拉manager
     * @param request SignLaCaraFormRequest
     * @return Response
     */
    @RequestMapping(value = "/create-manager", produces = {"application/json"})
    @Login
    @Permissions("153002")
    public Response createLaCaraManager(@RequestBody SignLaCaraFormRequest request) {
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        BeanUtils.convertBean(request, command);
        signLaCaraDirectApplication.createLaCara(command);
        return ResponseUtils.success();
    }

    /**
     * manager查看拉卡拉进件信息
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/info-manager", produces = {"application/json"})
    @Login
    @Permissions("153003")
    public Response laCaraInfoManager(HttpSession httpSession, @RequestParam Long laCaraId) {
        // The agent id is null here, so checkOwn takes the manager branch using the session's
        // manager id.
        checkOwn(laCaraId, null, getManagerId(httpSession));
        SignLaCaraInfoDTO infoDto = signLaCaraDirectQuery.searchLaCaraDetailInfo(laCaraId);
        return ResponseUtils.success(infoDto);
    }

    /**
     * manager查询拉卡拉进件列表
     * @param request SignLaCaraQueryRequest
     * @return Response
     */
    @RequestMapping(value = "/search-manager", produces = {"application/json"})
    @Login
    @Permissions("153004")
    public Response selectLaCaraListManager(HttpSession httpSession, @RequestBody SignLaCaraQueryRequest request) {
        // The manager id is read from the session, so the list is limited to that manager whatever
        // the request body holds.
        Long managerId = getManagerId(httpSession);
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignLaCaraListDTO> pagingResult = signLaCaraDirectQuery.searchByManager(condition,managerId);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "applyLaCaraLists", pagingResult.getItems());
    }

    /**
     * 自动审核拉卡拉进件
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-audit-manager", produces = {"application/json"})
    @Login
    @Permissions("153005")
    public Response autoAuditManager(Long laCaraId) {
        // laCaraId is not annotated here, so it is optional and may reach laCaraAutoAudit as null,
        // unlike the required parameter on the agent variant.
        signLaCaraDirectApplication.laCaraAutoAudit(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 提交信息到服务商
     * @param laCaraId 拉卡拉id
     * @return Response
     */
    @RequestMapping(value = "/submit-information-manager", produces = {"application/json"})
    @Login
    @Permissions("153006")
    public Response alterLaCaraStatusManager(Long laCaraId) {
        // Same service call as submit-information-agent, but laCaraId is optional here.
        signLaCaraDirectApplication.submitToService(laCaraId);
        return ResponseUtils.success();
    }

    /**
     * 只能查看本代理商（或本人）列表中的进件，条件与列表查询相同
     * @param laCaraId 拉卡拉id
     * @param agentId 运营商/渠道商id
     * @param managerId 业务员id
     */
    private void checkOwn(Long laCaraId, Long agentId, Long managerId) {
        // The condition carries only the record id, so the scoped search counts records matching
        // that id within the caller's scope. For example, if agent 7 asks for id 42 and the
        // agent-scoped search finds no row, the total is 0 and the request fails as though the
        // record did not exist.
        SignLaCaraQueryCondition condition = new SignLaCaraQueryCondition();
        condition.setId(laCaraId);
        // A non-null agentId takes precedence and managerId is ignored. Only when agentId is null
        // is the manager search used, even if managerId is also null.
        PagingResult<SignLaCaraListDTO> pagingResult = agentId != null ? signLaCaraDirectQuery.searchByAgent(condition, agentId)
                : signLaCaraDirectQuery.searchByManager(condition, managerId);
        // Only the total count is checked; the returned items are not used, and the detail is
        // loaded separately afterwards.
        if (pagingResult.getTotal() == 0) {
            throw new SignLaCaraNotExistException();
        }
    }
}
