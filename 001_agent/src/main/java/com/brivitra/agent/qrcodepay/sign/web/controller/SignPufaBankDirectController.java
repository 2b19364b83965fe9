/*
 * Spring REST controller under "/xy-bank-direct" for Pufa bank direct merchant onboarding records:
 * it uploads files, serves lookup lists, creates records step by step, submits them, rejects them,
 * lists them by page and manages their pay types and rates. Write endpoints build commands and
 * pass them to the two application services. Read endpoints pass conditions to the query services
 * and copy the DTOs into responses. Agent and manager variants scope lists and detail lookups by
 * the agent id or manager id taken from the session through BaseController's getUser and
 * getManagerId. Both create endpoints share createPufaBank, which fills exactly one section of the
 * command for the requested step.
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
import com.brivitra.agent.qrcodepay.sign.ddd.application.PufaMerchantPayTypeApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignPufaBankDirectApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PufaMerchantPayTypeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBank;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.CreatePufaBankCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.PufaBankStep;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.SubmitPufaBankResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.UploadFileResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.SignPufaBankNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.UploadPufaBankPicException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.PufaAreaQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.PufaBankQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.PufaIdustryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.PufaMerchantPayTypeQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignPufaBankDirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankDirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaAreaDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaBankDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaIdustryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaMerchantPayTypeDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankAuditRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBillRateFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.SignPufaBankResponse;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 浦发银行直连入驻进件
 *
 */
@RestController
@RequestMapping("/xy-bank-direct")
public class SignPufaBankDirectController extends BaseController {

    /**
     * Only the two error paths of upload write to this logger.
     */
    private static final Logger log = LoggerFactory.getLogger(SignPufaBankDirectController.class);

    private SignPufaBankDirectApplication signPufaBankDirectApplication;
    private SignPufaBankDirectQuery signPufaBankDirectQuery;
    private PufaAreaQuery pufaAreaQuery;
    private PufaBankQuery pufaBankQuery;
    private PufaIdustryQuery pufaIdustryQuery;
    private PufaMerchantPayTypeQuery pufaMerchantPayTypeQuery;
    private PufaMerchantPayTypeApplication pufaMerchantPayTypeApplication;

    /**
     * Constructor injection sets each of the seven collaborators once, and the controller holds no
     * other state.
     */
    @Autowired
    public SignPufaBankDirectController(
            SignPufaBankDirectApplication signPufaBankDirectApplication,
            SignPufaBankDirectQuery signPufaBankDirectQuery,
            PufaAreaQuery pufaAreaQuery,
            PufaBankQuery pufaBankQuery,
            PufaIdustryQuery pufaIdustryQuery,
            PufaMerchantPayTypeQuery pufaMerchantPayTypeQuery,
            PufaMerchantPayTypeApplication pufaMerchantPayTypeApplication) {
        this.signPufaBankDirectApplication=signPufaBankDirectApplication;
        this.signPufaBankDirectQuery=signPufaBankDirectQuery;
        this.pufaAreaQuery=pufaAreaQuery;
        this.pufaBankQuery=pufaBankQuery;
        this.pufaIdustryQuery=pufaIdustryQuery;
        this.pufaMerchantPayTypeQuery=pufaMerchantPayTypeQuery;
        this.pufaMerchantPayTypeApplication=pufaMerchantPayTypeApplication;
    }

    /**
     * 上传文件到浦发
     */
    @RequestMapping(value = "/upload-file",produces = "application/json;charset=UTF-8")
    @Login
    public Response upload(MultipartFile file,String id) {
        // The response starts as a failure and is only marked successful after uploadFile returns,
        // so each caught exception path returns success=false.
        Response response = new Response(false);
        try{
            // The suffix is the text after the last dot. For "photo.jpg", lastIndexOf is 5 and the
            // suffix is "jpg". For "a.tar.gz" it is "gz". For "photo", with no dot, lastIndexOf is
            // -1, substring(0) returns the whole name, and the suffix is "photo".
            String filename = file.getOriginalFilename();
            int lastIndexOf = filename.lastIndexOf(".");
            String suffix = filename.substring(lastIndexOf +1 );
            // The application receives the record id, an input stream opened here, the derived
            // suffix and the original MultipartFile itself.
            UploadFileResult result=signPufaBankDirectApplication.uploadFile(id,file.getInputStream(),suffix,file);
            response.setSuccess(true);
            response.setData(result);
            return response;
        }catch (IOException ex){
            log.error("浦发上传文件错误: {}", ex.getMessage());
            response.setErr_msg("浦发上传文件错误");
            return response;
        }catch (UploadPufaBankPicException uploadException){
            log.error("上传文件异常: {} {}",uploadException.getErrCode(),uploadException.getErrMessage());
            response.setErr_code(uploadException.getErrCode());
            response.setErr_msg(uploadException.getErrMessage());
            return response;
        }
    }




    /**
     * 查找全部省级列表
     */
    @RequestMapping(value = "/all-province", produces = "application/json;charset=UTF-8")
    @Login
    public Response provinceList(){
        // The province list has no filter, so the response is always marked successful and the
        // query result goes into data as returned.
        Response response = new Response(true);
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForProvinceListAll();
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 根据地区编码查找城市集合
     */
    @RequestMapping(value = "/city", produces = "application/json;charset=UTF-8")
    @Login
    public Response cityList(@RequestParam("district")String district){
        Response response = new Response(true);
        // The district code is passed to the query as given. Cities and counties differ only in
        // which query method is used.
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForCityListByDistrict(district);
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 根据地区编码查找区县集合
     */
    @RequestMapping(value = "/county", produces = "application/json;charset=UTF-8")
    @Login
    public Response countyList(@RequestParam("district")String district){
        Response response = new Response(true);
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForCountyListByDistrict(district);
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 查找全部所属银行
     */
    @RequestMapping(value = "/all-bankName", produces = "application/json;charset=UTF-8")
    @Login
    public Response bankList(){
        Response response = new Response(true);
        // Same pattern as the province list: the full bank list with no filter.
        List<PufaBankDTO> bankDtos = pufaBankQuery.searchForBankListAll();
        response.setData(bankDtos);
        return response;
    }

    /**
     * 查找全部行业类别
     */
    @RequestMapping(value = "/all-idustry", produces = "application/json;charset=UTF-8")
    @Login
    public Response idustryList(){
        Response response = new Response(true);
        // Same pattern again: the full industry list with no filter.
        List<PufaIdustryDTO> pufaIdustryDtos = pufaIdustryQuery.searchForIdustryListAll();
        response.setData(pufaIdustryDtos);
        return response;
    }

    /**
     * 查找全部状态列表
     */
    @RequestMapping(value = "/status", produces = "application/json;charset=UTF-8")
    public Response statusList(@RequestParam Integer type){
        // Unlike the other lookup endpoints, this one carries no @Login annotation. The type
        // parameter selects which status map SignPufaBank returns.
        Map<Byte, String> statusList = SignPufaBank.statusList(type);
        // Key -1 is added as a "please select status" placeholder option next to the real
        // statuses. The put goes into the map returned by statusList.
        statusList.put((byte)-1,"请选择状态");
        return ResponseUtils.success(statusList);
    }

    /**
     * 提交到银行审核
     */
    @RequestMapping(value = "/submitted", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161001")
    public Response submitToBank(@RequestParam Long detailId){
        // A failed submission becomes an error response with an empty error code and the result's
        // message. A successful one returns a plain success with no data.
        SubmitPufaBankResult result = signPufaBankDirectApplication.submitToPufaBank(detailId);
        if (!result.isSuccess()){
            return ResponseUtils.error("", result.getMsg());
        }
        return ResponseUtils.success();
    }

    /**
     * 查找进件信息
     */
    @RequestMapping(value = "/info", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161003")
    public Response searchForDetailInfo(@RequestParam Long detailId){
        Response response = new Response(true);
        // This operations-side detail lookup has no agent or manager ownership check. The
        // info-agent and info-manager endpoints below do have one. Here access rests only on
        // @Login and permission 161003.
        SignPufaBankDirectInfoDTO infoDto = signPufaBankDirectQuery.searchForBankDirectDetailInfo(detailId);
        response.setData(infoDto);
        return response;
    }

    /**
     * 入驻列表查询
     */
    @RequestMapping(value = "/search", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161004")
    public PageResponse searchForList(@RequestBody PufaBankQueryRequest request){
        // Request fields are copied into the condition by name, and then the request's page
        // settings are copied onto it before querying.
        SignPufaBankDirectCondition condition = new SignPufaBankDirectCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankDirectDTO> result = signPufaBankDirectQuery.searchForBankDirectList(condition);
        List<SignPufaBankDirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList = BeanUtils.convertCollection(
                dtos, SignPufaBankResponse.class, (dto,resp)->{
                    // A null status is treated as 0 before the lookup. This list shows highName,
                    // while the agent and manager lists show normalName and also echo the numeric
                    // status.
                    resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).highName);
                });
        // The converted items are returned under the "applyBankLists" key together with the paging
        // data from result. The agent and manager lists use the same key.
        return ResponseUtils.successPage(request.getPage(), result,"applyBankLists", responseList);
    }


    /**
     * 驳回
     */
    @RequestMapping(value = "/rejected", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161005")
    public Response rejected(@RequestBody PufaBankAuditRequest request){
        Response response = new Response(true);
        // The response is created as successful before the call, so any failure in reject can
        // surface only as an exception.
        signPufaBankDirectApplication.reject(request.getId(), request.getErrMsg());
        return response;
    }

    /**
     * 商户直连是否允许
     */
    @RequestMapping("/merchant-pass")
    @Login
    @Permissions("161009")
    public Response merchantBack(@RequestBody PufaBankAuditRequest request){
        Response response = new Response(true);
        // The status from the request body is passed straight to pufaDirectBack together with the
        // record id.
        signPufaBankDirectApplication.pufaDirectBack(request.getId(),request.getStatus());
        return response;
    }


    /**
     * 查看支付类型列表
     */
    @RequestMapping(value = "/pay_type_list", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161006")
    public Response payTypeList(@RequestParam Long detailId){
        Response response = new Response(true);
        // Pay types are looked up by the onboarding record's detailId.
        List<PufaMerchantPayTypeDTO> typeDtos = pufaMerchantPayTypeQuery.searchPayTypeList(detailId);
        response.setData(typeDtos);
        return response;
    }

    /**
     * 修改支付通道费率
     */
    @RequestMapping(value = "/update-bill-rate", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161007")
    public Response updateBillRate(@RequestBody PufaBillRateFormRequest request){
        PufaMerchantPayTypeCommand command = new PufaMerchantPayTypeCommand();
        // Unlike addPayType, this request is not annotated @Validated, so no bean validation runs
        // before the fields are copied into the command.
        BeanUtils.convertBean(request, command);
        pufaMerchantPayTypeApplication.updateBillRateDirect(command);
        return ResponseUtils.success();
    }

    /**
     * 新增支付类型
     */
    @RequestMapping(value = "/add-pay-type", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161008")
    public Response addPayType(@RequestBody @Validated PufaBillRateFormRequest request){
        PufaMerchantPayTypeCommand command = new PufaMerchantPayTypeCommand();
        BeanUtils.convertBean(request, command);
        // The same request type and copy step as updateBillRate, but the command goes to
        // addPayType instead.
        pufaMerchantPayTypeApplication.addPayType(command);
        return ResponseUtils.success();
    }


    /**
     * 代理商创建进件信息
     */
    @RequestMapping(value = "/create-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("162002")
    public Response createByAgent(@RequestBody @Validated PufaBankFormRequest request){
        // A missing step fails here with NullPointerException before createPufaBank tries to map
        // it to a PufaBankStep.
        Preconditions.checkNotNull(request.getStep());
        return createPufaBank(request);
    }

    /**
     * 直连进件详情
     */
    @RequestMapping(value = "/info-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("162003")
    public Response searchForDetailInfoByAgent(HttpSession httpSession, @RequestParam Long detailId){
        // Ownership check: the agent-scoped list query is run with only this id as its filter. A
        // total of 0 means the record is not visible to this agent, and the detail is never
        // fetched.
        SignPufaBankDirectCondition condition = new SignPufaBankDirectCondition();
        condition.setId(detailId);
        if (signPufaBankDirectQuery.searchForBankDirectListByAgent(getUser(httpSession).getAgentId(), condition).getTotal() == 0) {
            throw new SignPufaBankNotExistException();
        }
        Response response = new Response(true);
        SignPufaBankDirectInfoDTO infoDto = signPufaBankDirectQuery.searchForBankDirectDetailInfoByAgent(detailId);
        response.setData(infoDto);
        return response;
    }

    /**
     * 入驻列表查询 代理商
     */
    @RequestMapping(value = "/search-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("162004")
    public PageResponse searchForListByAgent(HttpSession httpSession,
                                             @RequestBody PufaBankQueryRequest request){
        // The agent id comes from the session user, so the list is scoped to the logged-in agent
        // whatever the request body contains.
        UserLoginInfoResponse user = getUser(httpSession);
        Long agentId = user.getAgentId();
        SignPufaBankDirectCondition condition = new SignPufaBankDirectCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankDirectDTO> result = signPufaBankDirectQuery.searchForBankDirectListByAgent(agentId,condition);
        List<SignPufaBankDirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList = BeanUtils.convertCollection(
                dtos, SignPufaBankResponse.class, (dto,resp)->{
                    // A null status becomes 0, both for the normalName lookup and for the numeric
                    // status echoed back in the response.
                    resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).normalName);
                    resp.setStatus(dto.getStatus()==null ? (byte) 0 : dto.getStatus().byteValue());
                });
        return ResponseUtils.successPage(request.getPage(), result,"applyBankLists", responseList);
    }


    /**
     * 提交运营审核-代理商
     */
    @RequestMapping(value = "/submit-information-agent", produces = "application/json")
    @Login
    @Permissions("162006")
    public Response submitInformation(@RequestParam Long detailId){
        Response response = new Response(true);
        // Agents and managers reach the same submitInformation call. Only the permission code
        // differs between the two endpoints.
        signPufaBankDirectApplication.submitInformation(detailId);
        return response;
    }

    /**
     * 运营管理端创建进件信息
     */
    @RequestMapping(value = "/create-manager", produces = "application/json")
    @Login
    @Permissions("163002")
    public Response createByManager(@RequestBody @Validated PufaBankFormRequest request){
        // Same null-step guard as createByAgent; both endpoints then share createPufaBank.
        Preconditions.checkNotNull(request.getStep());
        return createPufaBank(request);
    }

    /**
     * Builds a CreatePufaBankCommand holding the record id, the step and only the section that
     * step names. The other two sections are left as the new command has them. For example, step
     * BASIC_INFO copies request.getMerchantBasicInfo() and touches neither detail nor account
     * info.
     */
    private Response createPufaBank(PufaBankFormRequest request){
        PufaBankStep step = PufaBankStep.getStep(request.getStep());
        CreatePufaBankCommand command = new CreatePufaBankCommand();
        command.setId(request.getId());
        command.setStep(step);
        // If getStep returns null, switching on it throws NullPointerException before any case is
        // reached.
        switch (step) {
            case BASIC_INFO: {
                // Optional falls back to a new inner MerchantBasicInfo bound to this command when
                // the getter yields null. The request's section is then copied onto it and set
                // back on the command.
                CreatePufaBankCommand.MerchantBasicInfo basicInfo = Optional.ofNullable(command.getMerchantBasicInfo())
                        .orElse(command.new MerchantBasicInfo());
                BeanUtils.convertBean(request.getMerchantBasicInfo(), basicInfo);
                command.setMerchantBasicInfo(basicInfo);
                break;
            }
            case DETAIL_INFO: {
                // Same fallback-then-copy pattern for the detail section.
                CreatePufaBankCommand.MerchantDetailInfo detailInfo = Optional.ofNullable(command.getMerchantDetailInfo())
                        .orElse(command.new MerchantDetailInfo());
                BeanUtils.convertBean(request.getMerchantDetailInfo(), detailInfo);
                command.setMerchantDetailInfo(detailInfo);
                break;
            }
            case ACCOUNT_INFO: {
                // Same fallback-then-copy pattern for the account section.
                CreatePufaBankCommand.MerchantAccountInfo accountInfo = Optional.ofNullable(command.getMerchantAccountInfo())
                        .orElse(command.new MerchantAccountInfo());
                BeanUtils.convertBean(request.getMerchantAccountInfo(), accountInfo);
                command.setMerchantAccountInfo(accountInfo);
                break;
            }
            // Any step other than the three handled sections is rejected with
            // IllegalArgumentException, and nothing is sent to the application.
            default: throw new IllegalArgumentException();
        }
        // The command reaches the application only after exactly one section has been filled.
        signPufaBankDirectApplication.createPufaBank(command);
        return ResponseUtils.success();
    }


    /**
     * 直连进件详情
     */
    @RequestMapping(value = "/info-manager", produces = "application/json")
    @Login
    @Permissions("163003")
    public Response pufaBankInforByManager(HttpSession httpSession, @RequestParam Long detailId){
        SignPufaBankDirectCondition condition = new SignPufaBankDirectCondition();
        condition.setId(detailId);
        // Same ownership check as the agent variant, but scoped by the manager id from the
        // session.
        if (signPufaBankDirectQuery.searchForBankDirectListByManager(getManagerId(httpSession), condition).getTotal() == 0) {
            throw new SignPufaBankNotExistException();
        }
        Response response = new Response(true);
        SignPufaBankDirectInfoDTO infoDto = signPufaBankDirectQuery.searchForBankDirectDetailInfoByManager(detailId);
        response.setData(infoDto);
        return response;
    }

    /**
     * 入驻列表查询 运营管理端
     */
    @RequestMapping(value = "/search-manager", produces = "application/json")
    @Login
    @Permissions("163004")
    public PageResponse pufaBankListByManager(HttpSession httpSession,@RequestBody PufaBankQueryRequest request){
        // The manager id comes from the session, so the list is scoped to the logged-in manager
        // whatever the request body contains.
        Long managerId = getManagerId(httpSession);
        SignPufaBankDirectCondition condition = new SignPufaBankDirectCondition();
        BeanUtils.convertBean(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankDirectDTO> result = signPufaBankDirectQuery.searchForBankDirectListByManager(managerId, condition);
        List<SignPufaBankDirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList = BeanUtils.convertCollection(
                dtos, SignPufaBankResponse.class, (dto,resp)->{
                    // Same null-to-0 handling and normalName text as the agent list.
                    resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).normalName);
                    resp.setStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue());
                });
        return ResponseUtils.successPage(request.getPage(), result,"applyBankLists", responseList);
    }


    /**
     * 提交运营审核-运营管理端
     */
    @RequestMapping(value = "/submit-information-manager", produces = "application/json")
    @Login
    @Permissions("163006")
    public Response submitInformationByManager(@RequestParam Long detailId){
        Response response = new Response(true);
        // The same application call as the agent submission endpoint.
        signPufaBankDirectApplication.submitInformation(detailId);
        return response;
    }

    /**
     * 删除浦发进件
     */
    @RequestMapping(value = "/delete", produces = "application/json")
    @Login
    @Permissions({"162002", "163002"})
    public Response deletePudaBank(@RequestParam Long detailId){
        // The annotation lists the permission codes of both create endpoints, agent 162002 and
        // manager 163002. The record id goes to the application with no ownership lookup in this
        // method.
        signPufaBankDirectApplication.deletePudaBank(detailId);
        return ResponseUtils.success();
    }


}
