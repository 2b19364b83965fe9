/*
 * Serves HTTP endpoints under /xy-bank for indirect-connection merchant applications on the Pufa
 * bank channel, along with the lookup lists (areas, banks, industries, statuses) that the
 * application form draws on. Each handler copies its request into a query condition or command
 * through BeanUtils, passes it to one injected query or application service, and wraps the outcome
 * in a Response or PageResponse. Listings and detail views come in three scopes: all records, the
 * logged-in agent's records, or the logged-in manager's records. The agent and manager scopes are
 * resolved from the HttpSession through BaseController helpers. Application data is saved one step
 * at a time through createPufaBank, and separate endpoints submit it, send it to the bank, reject
 * it, and accept the bank's merchant notification.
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
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignPufaBankIndirectApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PufaMerchantNotifyCommand;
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
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignPufaBankIndirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankIndirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaAreaDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaBankDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaIdustryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaMerchantPayTypeDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankAuditRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBankQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaBillRateFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.PufaMerchantNotifyRequest;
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
 * 创建浦发银行商户申请资料(间联)
 */
@RestController
@RequestMapping("/xy-bank")
public class SignPufaBankIndirectController extends BaseController {

    /**
     * Only uploadFile writes to this logger; the other handlers let exceptions propagate to
     * whatever handles them above the controller.
     */
    private static final Logger log = LoggerFactory.getLogger(SignPufaBankIndirectController.class);
    /**
     * The query services handle read-only lookups and listings, and the two application services
     * carry the write paths. All seven are set once in the constructor and never reassigned
     * afterwards.
     */
    private PufaAreaQuery pufaAreaQuery;
    private PufaBankQuery pufaBankQuery;
    private PufaIdustryQuery pufaIdustryQuery;
    private SignPufaBankIndirectQuery signPufaBankIndirectQuery;
    private SignPufaBankIndirectApplication signPufaBankIndirectApplication;
    private PufaMerchantPayTypeQuery pufaMerchantPayTypeQuery;
    private PufaMerchantPayTypeApplication pufaMerchantPayTypeApplication;

    /**
     * Spring supplies every collaborator through this constructor. A new dependency must be added
     * both as a parameter and as a field assignment, or the field stays null.
     */
    @Autowired
    public SignPufaBankIndirectController(PufaAreaQuery pufaAreaQuery, PufaBankQuery pufaBankQuery, PufaIdustryQuery pufaIdustryQuery, SignPufaBankIndirectQuery signPufaBankIndirectQuery, SignPufaBankIndirectApplication signPufaBankIndirectApplication, PufaMerchantPayTypeQuery pufaMerchantPayTypeQuery, PufaMerchantPayTypeApplication pufaMerchantPayTypeApplication) {
        this.pufaAreaQuery = pufaAreaQuery;
        this.pufaBankQuery = pufaBankQuery;
        this.pufaIdustryQuery = pufaIdustryQuery;
        this.signPufaBankIndirectQuery = signPufaBankIndirectQuery;
        this.signPufaBankIndirectApplication = signPufaBankIndirectApplication;
        this.pufaMerchantPayTypeQuery = pufaMerchantPayTypeQuery;
        this.pufaMerchantPayTypeApplication = pufaMerchantPayTypeApplication;
    }

    /**
     * 浦发上传文件
     *
     * @param file 上传的文件
     * @param id   申请资料id
     * @return 浦发上传文件
     */
    @RequestMapping(value = "/upload-file", produces = "application/json;charset=UTF-8")
    @Login
    public Response uploadFile(MultipartFile file, String id) {
        // The response starts as failed so that the IOException branch returns success=false with
        // only a message set. Success is set to true only after upload returns normally.
        Response response = new Response(false);
        try {
            // The suffix is everything after the last dot. For example, "licence.front.jpg" has
            // lastIndexOf 13 and gives "jpg". With no dot, lastIndexOf is -1, so substring(0)
            // returns the whole name as the suffix.
            String filename = file.getOriginalFilename();
            int lastIndexOf = filename.lastIndexOf(".");
            String suffix = filename.substring(lastIndexOf + 1);
            // The raw bytes, the original name, a fresh input stream and the derived suffix all go
            // to the service. The application id is forwarded unchanged and is not checked against
            // the session here.
            UploadFileResult result = signPufaBankIndirectApplication.upload(file.getBytes(), file.getOriginalFilename(), id,file.getInputStream(),suffix);
            response.setData(result);
            response.setSuccess(true);
        } catch (IOException ex) {
            log.error("浦发上传文件错误", ex);
            response.setErr_msg("浦发上传文件错误");
        } catch (UploadPufaBankPicException uploadException) {
            log.error("上传文件异常", uploadException.getErrCode(), uploadException.getErrMessage());
            response.setErr_code(uploadException.getErrCode());
            response.setErr_msg(uploadException.getErrMessage());
            return response;
        }
        return response;
    }


    /**
     * 获取全部省列表
     *
     * @return 全部省
     */
    @RequestMapping(value = "/all-province", produces = "application/json;charset=UTF-8")
    @Login
    public Response provinceList() {
        // The province list takes no parameters and always reports success; an empty list is
        // returned as-is.
        Response response = new Response(true);
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForProvinceListAll();
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 根据省获取地级市列表
     *
     * @param district 省，直辖市
     * @return 地级市或直辖区
     */
    @RequestMapping(value = "/city", produces = "application/json;charset=UTF-8")
    @Login
    public Response cityList(@RequestParam("district") String district) {
        Response response = new Response(true);
        // The district value chosen from the province list selects that province's cities. A
        // city's district value then feeds countyList, giving a three-level province→city→county
        // chain.
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForCityListByDistrict(district);
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 根据市获取县级市或者区列表
     *
     * @param district 地级市或直辖区
     * @return 县级市或者区列表
     */
    @RequestMapping(value = "/county", produces = "application/json;charset=UTF-8")
    @Login
    public Response countyList(@RequestParam("district") String district) {
        Response response = new Response(true);
        // This is the same pattern one level down: the district of a city or municipal district
        // returns its counties or districts.
        List<PufaAreaDTO> pufaAreaDtos = pufaAreaQuery.searchForCountyListByDistrict(district);
        response.setData(pufaAreaDtos);
        return response;
    }

    /**
     * 查询所有银行
     *
     * @return 银行列表
     */
    @RequestMapping(value = "/all-bankName", produces = "application/json;charset=UTF-8")
    @Login
    public Response bankList() {
        Response response = new Response(true);
        // The full bank list is returned unfiltered, for the form's bank-name picker.
        List<PufaBankDTO> bankDtos = pufaBankQuery.searchForBankListAll();
        response.setData(bankDtos);
        return response;
    }

    /**
     * 查询所有行业
     *
     * @return 行业列表
     */
    @RequestMapping(value = "/all-idustry", produces = "application/json;charset=UTF-8")
    @Login
    public Response idustryList() {
        Response response = new Response(true);
        // The full industry list is returned unfiltered, for the form's industry picker.
        List<PufaIdustryDTO> pufaIdustryDtos = pufaIdustryQuery.searchForIdustryListAll();
        response.setData(pufaIdustryDtos);
        return response;
    }

    /**
     * 查询浦发银行申请状态列表
     *
     * @return 状态列表
     */
    @RequestMapping(value = "/status", produces = "application/json;charset=UTF-8")
    @Login
    public Response statusList(@RequestParam Integer type) {
        // SignPufaBank.statusList(type) supplies the status map for the given type. The code then
        // adds a -1 entry as a "please select" option, so the returned map must accept puts. The
        // key must be cast to byte to match the map's Byte key type.
        Map<Byte, String> statusList = SignPufaBank.statusList(type);
        statusList.put((byte) -1, "请选择状态");
        return ResponseUtils.success(statusList);
    }

    /**
     * @return 浦发银行商户申请列表
     */
    @RequestMapping(value = "/search", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141004")
    public PageResponse searchForList(@RequestBody PufaBankQueryRequest request) {
        // The request's filter fields are copied first and the paging from request.getPage() is
        // applied after them. The condition then goes to the unscoped search that covers every
        // application.
        SignPufaBankIndirectCondition condition = new SignPufaBankIndirectCondition();
        BeanUtils.convertBean(request,condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankIndirectDTO> result = signPufaBankIndirectQuery.searchForBankList(condition);
        List<SignPufaBankIndirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList =  BeanUtils.convertCollection(dtos, SignPufaBankResponse.class, (dto,resp) -> {
            // A null status is treated as 0 before the lookup. This all-records view shows
            // highName, while the agent and manager listings show normalName and also echo the
            // numeric status.
            resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).highName);
        });
        // The response combines the request's page, the result's paging data and the converted
        // list under the key applyBankLists. All three list endpoints use the same key, so clients
        // can parse them the same way.
        return ResponseUtils.successPage(request.getPage(),result, "applyBankLists",responseList);
    }

    /**
     *
     * @param detailId 浦发银行商户申请资料主键id
     * @return 浦发银行商户申请资料详情
     */
    @RequestMapping(value = "/info", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141003")
    public Response searchForDetailInfo(@RequestParam Long detailId){
        Response response = new Response(true);
        // This detail view has no ownership check. Access rests only on @Login and @Permissions,
        // unlike info-agent and info-manager, which first confirm the record is in the caller's
        // scope.
        SignPufaBankIndirectInfoDTO infoDto = signPufaBankIndirectQuery.searchForBankDetailInfo(detailId);
        response.setData(infoDto);
        return response;

    }

    /**
     * 提交浦发审批
     */
    @RequestMapping(value = "/submitted", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141001")
    public Response submitToBank(@RequestParam Long detailId){
        // The service reports success through a result object rather than an exception. A failure
        // becomes an error response with an empty code and the service's message.
        SubmitPufaBankResult result = signPufaBankIndirectApplication.submitToPufaBank(detailId);
        if (!result.isSuccess()){
            return ResponseUtils.error("",result.getMsg());
        }
        return ResponseUtils.success();
    }


    /**
     * 审核拒绝
     */
    @RequestMapping(value = "/rejected", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("161005")
    public Response rejected(@RequestBody PufaBankAuditRequest request){
        Response response = new Response(true);
        // The id and reason come from the JSON body. The response is always success unless reject
        // throws.
        signPufaBankIndirectApplication.reject(request.getId(),request.getErrMsg());
        return response;
    }


    /**
     *
     * @param detailId 申请记录id
     * @return 浦发下的通道费率
     */
    @RequestMapping(value = "/pay_type_list", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141006")
    public Response payTypeList(@RequestParam Long detailId){
        Response response = new Response(true);
        // The pay types and rates are listed for one application record, selected by detailId.
        List<PufaMerchantPayTypeDTO> typeDtos = pufaMerchantPayTypeQuery.searchPayTypeList(detailId);
        response.setData(typeDtos);
        return response;
    }

    /**
     *
     * @param request 浦发交易渠道费率
     */
    @RequestMapping(value = "/update-bill-rate", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141007")
    public Response updateBillRate(@RequestBody PufaBillRateFormRequest request){
        Response response = new Response(true);
        // Fields are copied straight from the form into the command. Unlike add-pay-type, this
        // request carries no @Validated, so no bean validation runs before updateBillRate.
        PufaMerchantPayTypeCommand command = new PufaMerchantPayTypeCommand();
        BeanUtils.convertBean(request,command);
        pufaMerchantPayTypeApplication.updateBillRate(command);
        return response;
    }

    /**
     *
     * @param request 浦发交易渠道费率
     */
    @RequestMapping(value = "/add-pay-type", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("141008")
    public Response addPayType(@RequestBody @Validated PufaBillRateFormRequest request){
        // The response starts as failed but is only returned after addPayType completes, when
        // success is set to true. If addPayType throws, the exception propagates and this object
        // is discarded.
        Response response = new Response(false);
        PufaMerchantPayTypeCommand command = new PufaMerchantPayTypeCommand();
        BeanUtils.convertBean(request,command);
        pufaMerchantPayTypeApplication.addPayType(command);
        response.setSuccess(true);
        return response;
    }

    /**
     * 浦发开户审核成功后返回商户各个渠道信息
     * @param request 返回参数
     */
    @RequestMapping("/merchant-back")
    public Response merchantBack(@RequestBody PufaMerchantNotifyRequest request) {
        // This callback carries no @Login or @Permissions, so it is reachable without a session.
        // The notification body is copied into a PufaMerchantNotifyCommand and handed to pufaBack,
        // and the reply reports success whenever pufaBack returns.
        Response response = new Response(true);
        PufaMerchantNotifyCommand command = new PufaMerchantNotifyCommand();
        BeanUtils.convertBean(request,command);
        signPufaBankIndirectApplication.pufaBack(command);
        return response;
    }

    /**
     * 代理商用户
     */
    @RequestMapping(value = "/search-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("142004")
    public PageResponse searchForListByAgent(HttpSession httpSession,@RequestBody PufaBankQueryRequest request) {
        // The agent id comes from the session's logged-in user, not from the request. This makes
        // the listing below cover only that agent's records, whatever filters the body carries.
        UserLoginInfoResponse user = getUser(httpSession);
        Long agentId = user.getAgentId();
        SignPufaBankIndirectCondition condition = new SignPufaBankIndirectCondition();
        BeanUtils.convertBean(request,condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankIndirectDTO> result = signPufaBankIndirectQuery.searchForBankListByAgent(agentId,condition);
        List<SignPufaBankIndirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList =  BeanUtils.convertCollection(dtos, SignPufaBankResponse.class, (dto,resp) -> {
            // The agent view uses normalName and also sets the numeric status. A null status
            // becomes 0 in both places, so the text and the code stay consistent.
            resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).normalName);
            resp.setStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue());
        });
        return ResponseUtils.successPage(request.getPage(),result, "applyBankLists",responseList);
    }

    /**
     * 浦发详情(代理商用户)
     */
    @RequestMapping(value = "/info-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("142003")
    public Response searchForDetailInfoByAgent(HttpSession httpSession, @RequestParam Long detailId){
        SignPufaBankIndirectCondition condition = new SignPufaBankIndirectCondition();
        condition.setId(detailId);
        // Ownership is checked by reusing the agent-scoped list search with only the id set. For
        // example, if record 42 belongs to another agent, the total is 0 and
        // SignPufaBankNotExistException is thrown before any details are read.
        if (signPufaBankIndirectQuery.searchForBankListByAgent(getUser(httpSession).getAgentId(), condition).getTotal() == 0) {
            throw new SignPufaBankNotExistException();
        }
        Response response = new Response(true);
        SignPufaBankIndirectInfoDTO infoDto = signPufaBankIndirectQuery.searchForBankDetailInfoByAgent(detailId);
        response.setData(infoDto);
        return response;

    }

    /**
     * 提交浦发申请，保存申请资料(代理商)
     */
    @RequestMapping(value = "/create-agent", produces = "application/json;charset=UTF-8")
    @Login
    @Permissions("142002")
    public Response createAgent(@RequestBody @Validated PufaBankFormRequest request) {
        // createPufaBank switches on the step, so a missing step is rejected here. Preconditions
        // throws NullPointerException before any command is built.
        Preconditions.checkNotNull(request.getStep());
        return createPufaBank(request);
    }

    /**
     * 提交浦发申请资料(代理商)
     */
    @RequestMapping(value = "/submit-information-agent", produces = "application/json")
    @Login
    @Permissions("142006")
    public Response submitInformation(@RequestParam Long detailId){
        Response response = new Response(true);
        // This shares the service call with submit-information-manager; only the permission code
        // differs. The record's owner is not checked here.
        signPufaBankIndirectApplication.submitInformation(detailId);
        return response;
    }

    /**
     * 浦发上传资料，（商户）
     */
    @RequestMapping(value = "/create-manager", produces = "application/json")
    @Login
    @Permissions("143002")
    public Response createByManager(@RequestBody @Validated PufaBankFormRequest request){
        // The manager entry point reuses the same step-wise save as create-agent; only the
        // required permission differs.
        Preconditions.checkNotNull(request.getStep());
        return createPufaBank(request);
    }

    /**
     * The command is built with the id and step, and only the section matching the current step is
     * filled. Each call therefore saves one part of the application: basic, account or detail
     * information.
     */
    private Response createPufaBank(PufaBankFormRequest request) {
        // The integer step code is mapped to the enum. Any constant other than the three handled
        // below reaches default and throws IllegalArgumentException. A null result would make the
        // switch itself throw NullPointerException.
        PufaBankStep step = PufaBankStep.getStep(request.getStep());
        CreatePufaBankCommand command = new CreatePufaBankCommand();
        command.setId(request.getId());
        command.setStep(step);

        // 按当前步骤只填充对应部分的资料
        switch (step) {
            case BASIC_INFO:
                // The command is fresh, so the Optional falls back to a new section whenever the
                // getter returns null. The sections are inner classes, so they must be created
                // through command.new and tied to this command instance.
                CreatePufaBankCommand.MerchantBasicInfo basicInfo = Optional.ofNullable(command.getMerchantBasicInfo()).orElse(command.new MerchantBasicInfo());
                BeanUtils.convertBean(request.getMerchantBasicInfo(), basicInfo);
                command.setMerchantBasicInfo(basicInfo);
                break;
            case ACCOUNT_INFO:
                CreatePufaBankCommand.MerchantAccountInfo accountInfo = Optional.ofNullable(command.getMerchantAccountInfo()).orElse(command.new MerchantAccountInfo());
                BeanUtils.convertBean(request.getMerchantAccountInfo(), accountInfo);
                command.setMerchantAccountInfo(accountInfo);
                break;
            case DETAIL_INFO:
                CreatePufaBankCommand.MerchantDetailInfo detailInfo = Optional.ofNullable(command.getMerchantDetailInfo()).orElse(command.new MerchantDetailInfo());
                BeanUtils.convertBean(request.getMerchantDetailInfo(), detailInfo);
                command.setMerchantDetailInfo(detailInfo);
                break;
            default:
                throw new IllegalArgumentException();
        }
        // A single call hands the one-section command to the application service. Success is
        // returned only if that call does not throw.
        signPufaBankIndirectApplication.createPufaBank(command);
        return ResponseUtils.success();
    }

    /**
     * 根据主鍵id获取浦发详情(商户)
     */
    @RequestMapping(value = "/info-manager", produces = "application/json")
    @Login
    @Permissions("143003")
    public Response pufaBankInforByManager(HttpSession httpSession, @RequestParam Long detailId){
        SignPufaBankIndirectCondition condition = new SignPufaBankIndirectCondition();
        condition.setId(detailId);
        // This is the manager-scoped ownership check, using the manager id from the session. A
        // record outside the manager's scope gives a total of 0 and is rejected before the detail
        // query runs.
        if (signPufaBankIndirectQuery.searchForBankListByManager(getManagerId(httpSession), condition).getTotal() == 0) {
            throw new SignPufaBankNotExistException();
        }
        Response response = new Response(true);
        SignPufaBankIndirectInfoDTO infoDto = signPufaBankIndirectQuery.searchForBankDetailInfoByManager(detailId);
        response.setData(infoDto);
        return response;
    }

    /**
     * 根据商户查询所有浦发进件的分支机构(商户)
     */
    @RequestMapping(value = "/search-manager", produces = "application/json")
    @Login
    @Permissions("143004")
    public PageResponse pufaBankListByManager(HttpSession httpSession,@RequestBody PufaBankQueryRequest request){
        // The manager id comes from the session, which limits the listing to records under that
        // manager regardless of the request filters.
        Long managerId = getManagerId(httpSession);
        SignPufaBankIndirectCondition condition = new SignPufaBankIndirectCondition();
        BeanUtils.convertBean(request,condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult<SignPufaBankIndirectDTO> result = signPufaBankIndirectQuery.searchForBankListByManager(managerId,condition);
        List<SignPufaBankIndirectDTO> dtos = result.getItems();
        List<SignPufaBankResponse> responseList =  BeanUtils.convertCollection(dtos, SignPufaBankResponse.class, (dto,resp) -> {
            // As in the agent listing, a null status maps to 0 for both the normalName text and
            // the numeric status.
            resp.setStatusText(SignPufaBank.Status.getStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue()).normalName);
            resp.setStatus(dto.getStatus() == null ? (byte) 0 : dto.getStatus().byteValue());
        });
        return ResponseUtils.successPage(request.getPage(),result, "applyBankLists",responseList);
    }

    /**
     * 提交浦发申请资料(商户)
     * @param detailId 主鍵id
     */
    @RequestMapping(value = "/submit-information-manager", produces = "application/json")
    @Login
    @Permissions("143006")
    public Response submitInformationByManager(@RequestParam Long detailId){
        Response response = new Response(true);
        // This is the same submission call as the agent variant, guarded by the manager's
        // permission code.
        signPufaBankIndirectApplication.submitInformation(detailId);
        return response;
    }

    /**
     * 删除浦发数据
     */
    @RequestMapping(value = "/delete", produces = "application/json")
    @Login
    @Permissions({"142002", "143002"})
    public Response deletePudaBank(@RequestParam Long detailId){
        // The delete endpoint lists the two permission codes that also guard create-agent and
        // create-manager. The detailId is passed straight to the service without a scope check
        // here.
        signPufaBankIndirectApplication.deletePudaBank(detailId);
        return ResponseUtils.success();
    }
}
