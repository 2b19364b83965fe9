/*
 * Exposes the /best-signed HTTP endpoints that move a merchant's onboarding application with the
 * Bestpay payment channel through its life cycle. These cover role-specific lists and detail
 * views, a three-step submission closed by a final check of the stored data, personal-merchant
 * submissions validated by step-dependent groups, backfill and its edits, accept and reject, file
 * upload, lookup lists, and the channel callback. Most handlers copy the request into a condition
 * or command, delegate to a query object, SignBestMerchantApplication or SignBestPayDomainService,
 * and wrap the result in Response or ResponseUtils.sucessCamel. Detail views run the same chain:
 * an optional ownership check, the load, copying the image fields to their Path twins, rewriting
 * the image fields with the configured host, then adding audit messages and province and city
 * names. Besides the injected collaborators, the only shared state is the validation-hints factory
 * built once in init.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.common.constant.RgionConstant;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.BestpaySignedValidateFlag;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestAcceptPersonalCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestCallbackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.SignBestPayDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.condition.BestpayProvinceCityModel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestpayProvinceCityResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.BestpayDirectQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.BestpayOfficeQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantAuditQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantConfigQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedBankQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedRegionQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantDetailCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayDirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayOfficeDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestParentMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.web.controller.exception.BestPayErrorSignModeException;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchAccpetRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchAuditorQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchBackfillMerchantRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchBackfillRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchRejectRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubAuditorQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubmitFirstRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubmitPersonalRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubmitSecondRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubmitThirdRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchSubmitValidateRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignBestAcceptPersonalRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignBestCallbackRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.DefaultValidateHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.SignBestMerchantPersonalValidateHintsFactory;
import com.brivitra.agent.qrcodepay.sign.web.response.SignBestMerchantAuditorListResponse;
import com.brivitra.commons.RSAUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InSignBestMerchant;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.validation.annotation.Validated;
import org.springframework.validation.beanvalidation.SpringValidatorAdapter;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 翼支付商户进件
 */
@RestController
@RequestMapping(value = "/best-signed")
public class SignBestpayMchController extends BaseController {

    /**
     * Used only by callback, which logs the incoming merchant code, status and remark before
     * converting the request.
     */
    private static final Logger log = LoggerFactory.getLogger(SignBestpayMchController.class);

    /**
     * Serves the list search for each role and the detail loads. It also serves the merchant
     * mode-config lookup and queryInByMerchantId, whose stored record is what the final-step
     * checks in sumbitCommon and submitPersonalCommon validate.
     */
    @Autowired
    private SignBestMerchantQuery signBestMerchantQuery;

    /**
     * Queried only by regionList, with the region type RgionConstant.BEST_PAY_REGION.
     */
    @Autowired
    private SignedRegionQuery signedRegionQuery;

    /**
     * Source of the parent merchant list served by /parent.
     */
    @Autowired
    private SignBestMerchantConfigQuery signBestMerchantConfigQuery;

    /**
     * Supplies the audit message list attached to every detail DTO that loads successfully.
     */
    @Autowired
    private SignBestMerchantAuditQuery signBestMerchantAuditQuery;

    /**
     * Receives the step submissions, the final submit, backfill writes and their updates, accepts,
     * the personal-merchant flows, refresh, product signing and the callback. Rejects go to
     * signBestPayDomainService instead.
     */
    @Autowired
    private SignBestMerchantApplication signBestMerchantApplication;

    /**
     * Used for rejects and to turn a DTO's province and city codes into names on the detail views.
     */
    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * Read only by searchOfficeList.
     */
    @Autowired
    private BestpayOfficeQuery bestpayOfficeQuery;

    /**
     * Read only by searchForDirectAll, with the region value taken from the request parameter.
     */
    @Autowired
    private BestpayDirectQuery bestpayDirectQuery;

    /**
     * Read only by bankList, keyed by the same region constant as regionList.
     */
    @Autowired
    private SignedBankQuery signedBankQuery;

    /**
     * Stores files from uploadSignFile. It receives the multipart input stream and the extension
     * derived from the original file name.
     */
    @Autowired
    private UploadFileService uploadFileService;

    /**
     * Its uploadSystem setting picks the image host for both conversion helpers. When it equals
     * "fastdfs", fastdfsAccessPath replaces the Aliyun outer domain.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    /**
     * Supplies the default image host, its outer domain, which both conversion helpers use unless
     * the upload system is "fastdfs".
     */
    @Autowired
    private AliyunConfig aliyunConfig;

    @Autowired
    private SpringValidatorAdapter validator;

    /**
     * Used only by checkOwnMerchant to load the merchant whose owner ids are compared with the
     * session.
     */
    @Autowired
    private MerchantQuery merchantQuery;

    /**
     * Not injected. It is built in init, and submitPersonalCommon asks it for the validation-hint
     * class that matches a personal request's step.
     */
    private SignBestMerchantPersonalValidateHintsFactory signBestMerchantPersonalValidateHintsFactory;


    /**
     * Runs once after injection, so the factory exists before any personal submission calls
     * getValidateHints. Without it, that call would hit a null field.
     */
    @PostConstruct
    public void init(){
        // A plain new instance, so the factory gets no Spring injection of its own.
        this.signBestMerchantPersonalValidateHintsFactory = new SignBestMerchantPersonalValidateHintsFactory();
    }

    /**
     * 翼支付商户进件列表
     *
     * @param request 数据
     * @return list列表
     */
    @RequestMapping(value = "/search-all", produces = "application/json")
    @ResponseBody
    public Response selectBestpayMchList(@RequestBody BestpayMchAuditorQueryRequest request) {
        // The auditor condition is filled from the request's common filter part, and paging is
        // applied afterwards from request.getPage(). Unlike the agent and manager lists, this
        // handler reads nothing from the session.
        SignBestMerchantAuditorCondition condition =  new SignBestMerchantAuditorCondition();
        BeanUtils.convertBean(request.getBestpayMchSignedCommon(), condition,null);
        PageUtils.copyPage(condition,request.getPage());
        PagingResult<SignBestMerchantAuditorListDTO> pagingResult = signBestMerchantQuery.searchSignBestpayMchList(condition);

        // Each DTO becomes a response row, and this callback sets the agent names. When agentLevel
        // is the string "0", the parent agent goes to agentName and the agent to subAgentName; any
        // other value, null included, puts the agent in agentName and leaves subAgentName unset
        // here. Example: agentLevel "0", pagent "P", agent "A" gives agentName "P" and
        // subAgentName "A".
        List<SignBestMerchantAuditorListResponse> responseList = BeanUtils.convertCollection(pagingResult.getItems(),SignBestMerchantAuditorListResponse.class,(dto,resp) -> {
            if ("0".equals(dto.getAgentLevel())){
                resp.setAgentName(dto.getPagent());
                resp.setSubAgentName(dto.getAgent());
            }else{
                resp.setAgentName(dto.getAgent());
            }
        });

        // The page is rebuilt with the original page size, page number and total but the converted
        // rows, because the query's paging result holds DTOs rather than responses. The
        // PagingResult is created as a raw type.
        return Response.success(new PagingResult(pagingResult.getItemsPerPage(),pagingResult.getPageNumber(),pagingResult.getTotal(), responseList));
    }


    @RequestMapping(value = "/search-agent", produces = "application/json")
    @ResponseBody
    @Login
    public Response selectBestpayMchListForAgent(HttpSession httpSession,
                                                 @RequestBody BestpayMchQueryRequest request) {
        // The agent and manager lists share one condition builder and then set managerId from the
        // session. The session value therefore wins over anything the filter copy put in that
        // field.
        SignBestMerchantCondition condition = getSignBestMerchantCondition(request);
        condition.setManagerId(getManagerId(httpSession));
        // Same condition as search-manager; the agent view differs only in the query method
        // called.
        PagingResult<SignBestMerchantListDTO> pagingResult = signBestMerchantQuery.searchSignBestpayMchListForAgent(condition);
        return Response.success(pagingResult);
    }

    @RequestMapping(value = "/search-manager", produces = "application/json")
    @ResponseBody
    @Login
    public Response selectBestpayMchListForManager(HttpSession httpSession,
                                                   @RequestBody BestpayMchQueryRequest request) {
        // Built exactly as in the agent list, with the session manager id written after the filter
        // copy.
        SignBestMerchantCondition condition = getSignBestMerchantCondition(request);
        condition.setManagerId(getManagerId(httpSession));
        // Manager-scoped search; the result goes back unchanged as the response data.
        PagingResult<SignBestMerchantListDTO> pagingResult = signBestMerchantQuery.searchSignBestpayMchListForManager(condition);
        return Response.success(pagingResult);
    }

    /**
     * 获取一条翼支付商户详细数据
     * @param merchantId 商户id
     * @return 详情
     */
    @RequestMapping(value = "/info-all", produces = "application/json")
    @ResponseBody
    public Response findBestpayMchInfo(Long merchantId) {
        // Loads by id with no ownership check and no session input. Both image helpers accept
        // null, so they run before the null test below.
        SignBestMerchantInfoDTO merchantDTO = signBestMerchantQuery.queryDetailInfoById(merchantId);
        // The Path fields must be copied before imgLocationConvert rewrites the originals. The
        // Path fields then keep the stored values while the originals carry the type-0 conversion
        // with the configured host.
        imgLocationPathCopy(merchantDTO);
        imgLocationConvert(merchantDTO,0);
        // A missing merchant returns success with null data rather than a failure, and skips the
        // audit and region enrichment.
        if(merchantDTO == null){
            return Response.success(null);
        }
        // Audit messages are fetched by the DTO's own id, not by the merchantId parameter.
        List<SignBestMerchantAuditDTO> signBestMerchantAuditDTOs = signBestMerchantAuditQuery.selectBestAuditList(merchantDTO.getId());
        merchantDTO.setAuditMessages(signBestMerchantAuditDTOs);
        //获取省、市名称
        if(merchantDTO.getProvinceCode() != null && merchantDTO.getCityCode() != null) {
            // Names are looked up only when both codes are present. If either is null,
            // provinceName and cityName keep whatever the load put there.
            BestpayProvinceCityModel model = new BestpayProvinceCityModel(merchantDTO.getProvinceCode(), merchantDTO.getCityCode());
            BestpayProvinceCityResult result = signBestPayDomainService.searchProvinceCity(model);
            // Assumes searchProvinceCity returns a non-null result whenever both codes are set; a
            // null result would fail here.
            merchantDTO.setProvinceName(result.getProvinceName());
            merchantDTO.setCityName(result.getCityName());
        }
        return Response.success(merchantDTO);
    }

    @RequestMapping(value = "/info-agent", produces = "application/json")
    @ResponseBody
    @Login
    public Response findBestpayMchInfoForAgent(HttpSession httpSession, Long merchantId) {
        // Throws MerchantNoExitException unless a merchant is found for this id with the session
        // agent id as the sub-agent filter. It runs before any detail is loaded, so a request for
        // someone else's merchant never reaches the query.
        checkOwnMerchant(merchantId, getAgentId(httpSession), null, null);
        SignBestMerchantDetailCondition signBestMerchantDetailCondition = new SignBestMerchantDetailCondition();
        // The detail condition carries the session manager id, while the ownership check above
        // used the session agent id.
        signBestMerchantDetailCondition.setManagerId(getManagerId(httpSession));
        signBestMerchantDetailCondition.setMerchantId(merchantId);
        SignBestMerchantInfoDTO merchantDTO = signBestMerchantQuery.queryDetailInfoByIdForAgent(signBestMerchantDetailCondition);
        imgLocationPathCopy(merchantDTO);
        imgLocationConvert(merchantDTO,0);
        // Unlike info-all, a missing DTO falls through to the final success with null data, after
        // skipping the audit and region steps.
        if(merchantDTO != null){
            List<SignBestMerchantAuditDTO> signBestMerchantAuditDTOs = signBestMerchantAuditQuery.selectBestAuditList(merchantDTO.getId());
            merchantDTO.setAuditMessages(signBestMerchantAuditDTOs);
            //获取省、市名称
            if(merchantDTO.getProvinceCode() != null && merchantDTO.getCityCode() != null) {
                BestpayProvinceCityModel model = new BestpayProvinceCityModel(merchantDTO.getProvinceCode(), merchantDTO.getCityCode());
                BestpayProvinceCityResult result = signBestPayDomainService.searchProvinceCity(model);
                merchantDTO.setProvinceName(result.getProvinceName());
                merchantDTO.setCityName(result.getCityName());
            }
        }

        return Response.success(merchantDTO);
    }

    @RequestMapping(value = "/info-manager", produces = "application/json")
    @ResponseBody
    @Login
    public Response findBestpayMchInfoForManager(HttpSession httpSession, Long merchantId) {
        // Ownership is decided by comparing the merchant's managerId with the session manager id.
        // No sub-agent filter is used, so the lookup is by merchant id alone.
        checkOwnMerchant(merchantId, null, getManagerId(httpSession), null);
        SignBestMerchantDetailCondition signBestMerchantDetailCondition = new SignBestMerchantDetailCondition();
        signBestMerchantDetailCondition.setManagerId(getManagerId(httpSession));
        signBestMerchantDetailCondition.setMerchantId(merchantId);
        // Manager-scoped detail load; the enrichment that follows matches
        // findBestpayMchInfoForAgent step for step.
        SignBestMerchantInfoDTO merchantDTO = signBestMerchantQuery.queryDetailInfoByIdForManager(signBestMerchantDetailCondition);
        imgLocationPathCopy(merchantDTO);
        imgLocationConvert(merchantDTO,0);
        if(merchantDTO != null){
            List<SignBestMerchantAuditDTO> signBestMerchantAuditDTOs = signBestMerchantAuditQuery.selectBestAuditList(merchantDTO.getId());
            merchantDTO.setAuditMessages(signBestMerchantAuditDTOs);
            //获取省、市名称
            if(merchantDTO.getProvinceCode() != null && merchantDTO.getCityCode() != null) {
                BestpayProvinceCityModel model = new BestpayProvinceCityModel(merchantDTO.getProvinceCode(), merchantDTO.getCityCode());
                BestpayProvinceCityResult result = signBestPayDomainService.searchProvinceCity(model);
                merchantDTO.setProvinceName(result.getProvinceName());
                merchantDTO.setCityName(result.getCityName());
            }
        }
        // Returns success whether or not a DTO was found.
        return Response.success(merchantDTO);
    }

    /**
     * 只能查看自己列表中的商户，范围与对应列表相同：search-agent（m.agent_id 为 agentId）、
     * search-manager（m.manager_id 为 managerId）、search-subAuditor（m.p_agent_id 为 pAgentId）
     */
    private void checkOwnMerchant(Long merchantId, Long agentId, Long managerId, Long pAgentId) {
        // Only merchantId and subAgentId go into the lookup; managerId and pAgentId are compared
        // afterwards against the returned merchant. Callers pass exactly one of the three owner
        // ids and null for the others.
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(merchantId);
        condition.setSubAgentId(agentId);
        MerchantDTO merchantDTO = merchantQuery.searchMerchant(condition);
        // && binds tighter than ||, so this reads: not found, or a manager id was given and
        // differs, or a parent agent id was given and differs. Example: managerId 5 against a
        // merchant with managerId 7 throws; a null managerId skips that test entirely.
        if (merchantDTO == null || managerId != null && !managerId.equals(merchantDTO.getManagerId())
                || pAgentId != null && !pAgentId.equals(merchantDTO.getPAgentId())) {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 将图片原始地址复制到对应的Path字段
     * @param dto 商户详情
     */
    private void imgLocationPathCopy(SignBestMerchantInfoDTO dto){
        // Accepts null so callers can run it before their own null check. All seven Path fields
        // must be set before imgLocationConvert changes the source fields, otherwise the Path
        // fields would receive converted values.
        if(dto != null){
            dto.setDocumentPhotoPositivePath(dto.getDocumentPhotoPositive());
            dto.setDocumentPhotoNegativePath(dto.getDocumentPhotoNegative());
            dto.setBusinessLicensePhotoPath(dto.getBusinessLicensePhoto());
            dto.setSpecialIndustryInfoPath(dto.getSpecialIndustryInfo());

            dto.setDoorPhotoPath(dto.getDoorPhoto());
            dto.setInteriorPhotoPath(dto.getInteriorPhoto());
            dto.setCheckstandPhotoPath(dto.getCheckstandPhoto());
        }
    }
    /**
     * 处理图片URL
     * @param dto 含图片字段的对象
     * @param imgConverType 转换类型
     */
    private void imgLocationConvert(Object dto,int imgConverType) {
        if(dto != null) {
            // The host defaults to the Aliyun outer domain and switches to the FastDFS access path
            // only when uploadSystem is exactly "fastdfs". The literal-first equals makes the test
            // case-sensitive and safe when the setting is null.
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            // Fields are passed by name, so renaming a property on the DTO means updating the
            // matching string here. These seven names match the fields imgLocationPathCopy copies.
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "businessLicensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "documentPhotoPositive");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "documentPhotoNegative");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "specialIndustryInfo");

            ImgUrlConvertUtils.convert(imgConverType, host, dto, "doorPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "interiorPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "checkstandPhoto");
        }
    }

    /**
     * 翼支付商户进件回填
     * @param request 数据(JSON)
     * @return 成功
     */
    @RequestMapping(value = "/backfill", produces = "application/json")
    @ResponseBody
    @Login
    public Response backfillBestpayMch(@RequestBody BestpayMchBackfillRequest request) {
        // backfill and update-backfill build the same command from the request; they differ only
        // in calling backfill or updateBackfill.
        SignBestpayMchBackfillCommand command = getSignBestpayMchBackfillCommand(request);
        // Any failure in the application surfaces as an exception; the handler itself always
        // answers success with null data.
        signBestMerchantApplication.backfill(command);
        return Response.success(null);
    }

    /**
     * 编辑初始化
     * @param merchantId 商户号
     * @return 详情
     */
    @RequestMapping(value = "/info-backfill", produces = "application/json")
    @ResponseBody
    public Response infoBackfillBestpayMch(Long merchantId){
        // Returns querySubMerchant's result directly as the data for the edit form, with no image
        // conversion or enrichment.
        return Response.success(signBestMerchantApplication.querySubMerchant(merchantId));
    }


    /**
     * 翼支付商户进件回填更新
     * @param request 数据(JSON)
     * @return 成功
     */
    @RequestMapping(value = "/update-backfill", produces = "application/json")
    @ResponseBody
    @Login
    public Response updateBackfillBestpayMch(@RequestBody BestpayMchBackfillRequest request) {
        // Same command construction as /backfill, routed to updateBackfill.
        SignBestpayMchBackfillCommand command = getSignBestpayMchBackfillCommand(request);
        signBestMerchantApplication.updateBackfill(command);
        return Response.success(null);
    }


    /**
     * 翼支付 商户信息完善--提交回填
     * @param request 数据(JSON)
     * @return 成功
     */
    @RequestMapping(value = "/backfill-merchant", produces = "application/json")
    @ResponseBody
    @Login
    public Response backfillBestpayMchMerchant(@Validated @RequestBody BestpayMchBackfillMerchantRequest request) {
        // There is no BindingResult parameter, so a failed @Validated check makes Spring raise an
        // exception before this body runs rather than returning a failure Response.
        SignBestpayMchBackfillMerchantCommand command = new SignBestpayMchBackfillMerchantCommand();
        BeanUtils.convertBean(request,command,null);
        signBestMerchantApplication.backfillMerchant(command);
        return Response.success(null);
    }

    /**
     * 翼支付 商户信息完善-编辑初始化
     * @param merchantId 商户号
     * @return 详情
     */
    @RequestMapping(value = "/info-backfill-merchant", produces = "application/json")
    @ResponseBody
    @Login
    public Response infoBackfillBestpayMchMerchant(Long merchantId){
        // Reads the mode configuration straight from the query object rather than through the
        // application.
        return Response.success(signBestMerchantQuery.selectMerchantModeConfigByMerchantId(merchantId));
    }


    /**
     * 翼支付 商户信息完善-更新
     * @param request 数据(JSON)
     * @return 成功
     */
    @RequestMapping(value = "/update-backfill-merchant", produces = "application/json")
    @ResponseBody
    @Login
    public Response updateBackfillBestpayMchMerchant(@RequestBody BestpayMchBackfillMerchantRequest request) {
        // Same conversion as backfill-merchant, passed to updateBackfillMerchant instead.
        SignBestpayMchBackfillMerchantCommand command = new SignBestpayMchBackfillMerchantCommand();
        BeanUtils.convertBean(request,command,null);
        signBestMerchantApplication.updateBackfillMerchant(command);
        return Response.success(null);
    }

    /**
     * 翼支付父级商户号查询
     * @return 父级商户号列表
     */
    @RequestMapping(value = "/parent", produces = "application/json")
    @ResponseBody
    @Login
    public Response findParentMerchant() {
        // Returns the whole parent merchant list as a paging result; the endpoint takes no paging
        // input.
        PagingResult<SignBestParentMerchantListDTO> pagingResult = signBestMerchantConfigQuery.selectParentMerchantList();
        return Response.success(pagingResult);
    }


    /**
     * 翼支付审核
     * @param bestpayMchAccpetRequest 商户号,平台商户号
     * @return 成功
     */
    @RequestMapping(value = "/accepted", produces = "application/json")
    @ResponseBody
    @Login
    public Response acceptBestpayMch(@RequestBody BestpayMchAccpetRequest bestpayMchAccpetRequest) {
        // The sign mode selects the accept path. ISV mode passes the parent merchant along with
        // the id, merchant mode needs only the id, and any other value throws
        // BestPayErrorSignModeException before anything is written.
        if(SignMode.ISV_MODE.value.equals(bestpayMchAccpetRequest.getSignMode())){
            signBestMerchantApplication.accpetApply(bestpayMchAccpetRequest.getId(),bestpayMchAccpetRequest.getParentMerchant());
        }else if(SignMode.MERCHANT_MODE.value.equals(bestpayMchAccpetRequest.getSignMode())){
            signBestMerchantApplication.accpetApplyMerchant(bestpayMchAccpetRequest.getId());
        }else{
            throw new BestPayErrorSignModeException();
        }
        return Response.success(null);
    }

    /**
     * 翼支付驳回
     * @param bestpayMchRejectRequest 商户号，不通过理由
     * @return 成功
     */
    @RequestMapping(value = "/rejected", produces = "application/json")
    @ResponseBody
    @Login
    public Response rejectBestpayMch(HttpSession httpSession, @RequestBody BestpayMchRejectRequest bestpayMchRejectRequest) {
        // The session manager id is passed as the rejecting operator, together with the request's
        // record id and the rejection reason.
        signBestPayDomainService.rejectSignBestpay(bestpayMchRejectRequest.getId(),getManagerId(httpSession),bestpayMchRejectRequest.getRejectedMsg());
        return Response.success(null);
    }

    /**
     * 翼支付上传图片
     * @param file 上传的文件
     * @return 上传结果
     */
    @RequestMapping("/upload-flie")
    @ResponseBody
    @Login
    public Response uploadSignFile(MultipartFile file){
        UploadFlie uploadFlie;
        try {
            // The extension is the text after the last dot: "a.front.jpg" splits into three parts
            // and yields "jpg". A name with no dot yields the whole name. The name is split twice,
            // once to count the parts and once to index the last one.
            String suffix = file.getOriginalFilename().split("\\.")[file.getOriginalFilename().split("\\.").length - 1];
            uploadFlie = uploadFileService.upload(file.getInputStream(), suffix);
        }catch (IOException ioException){
            // An IOException from opening the stream is rethrown as UploadFileException, so
            // callers see no checked exception.
            throw new UploadFileException();
        }
        return Response.success(uploadFlie);
    }

    /**
     * 翼支付上传进件第一步信息
     */
    @RequestMapping(value = "/submit-agent-first", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoFirstAgent(@RequestBody @Validated BestpayMchSubmitFirstRequest bestpayMchSubmitFirstRequest, BindingResult bindingResult) {
        // Spring fills bindingResult from @Validated. Only the first error's default message is
        // returned, with an empty code.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // getSignBestpayMchSubmitCommand takes Object, so all three step requests convert into one
        // command type; the step is chosen by the application method called.
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitFirstRequest);
        signBestMerchantApplication.submitFirst(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-agent-second", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoSecondAgent(@RequestBody @Validated BestpayMchSubmitSecondRequest bestpayMchSubmitSecondRequest, BindingResult bindingResult) {
        // Same first-error reporting as step one, checked against the second-step request's
        // constraints.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitSecondRequest);
        signBestMerchantApplication.submitSecond(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-agent-third", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoThirdAgent(@RequestBody @Validated BestpayMchSubmitThirdRequest bestpayMchSubmitThirdRequest, BindingResult bindingResult) {
        // Same first-error reporting, checked against the third-step request's constraints.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitThirdRequest);
        signBestMerchantApplication.submitThird(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-agent-final", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoFinalAgent(Long merchantId) {
        // Takes no body: the final step checks what was already stored for the merchant.
        return sumbitCommon(merchantId);
    }

    @RequestMapping(value = "/submit-manager-first", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoFirstManager(@RequestBody @Validated BestpayMchSubmitFirstRequest bestpayMchSubmitFirstRequest, BindingResult bindingResult) {
        // The manager steps run the same code as the agent steps; only the URL differs.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Same conversion and submitFirst call as the agent variant.
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitFirstRequest);
        signBestMerchantApplication.submitFirst(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-manager-second", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoSecondManager(@RequestBody @Validated BestpayMchSubmitSecondRequest bestpayMchSubmitSecondRequest, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Same conversion and submitSecond call as the agent variant.
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitSecondRequest);
        signBestMerchantApplication.submitSecond(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-manager-third", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoThirdManager(@RequestBody @Validated BestpayMchSubmitThirdRequest bestpayMchSubmitThirdRequest, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Same conversion and submitThird call as the agent variant.
        SubmitSignBestMerchantInfoCommand command = getSignBestpayMchSubmitCommand(bestpayMchSubmitThirdRequest);
        signBestMerchantApplication.submitThird(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/submit-manager-final", produces = "application/json")
    @ResponseBody
    @Login
    public Response submitInfoFinalManager(Long merchantId) {
        // Shares sumbitCommon with the agent's final step.
        return sumbitCommon(merchantId);
    }

    /**
     * 翼支付查询开通省份
     * @return 列表
     */
    @RequestMapping(value = "/region-list")
    @ResponseBody
    @Login
    public Response regionList() {
        // Queries the regions of type RgionConstant.BEST_PAY_REGION through the with-office query
        // and returns the list as data.
        return Response.success(signedRegionQuery.queryListWithOfficeByType(RgionConstant.BEST_PAY_REGION));
    }

    /**
     * 分公司列表查询
     */
    @RequestMapping(value = "/office-list", produces = "application/json;charset=UTF-8")
    public Response searchOfficeList(){
        // This handler and direct-list carry neither @ResponseBody nor @Login. As methods of a
        // @RestController, their Response is still written as the response body.
        List<BestpayOfficeDTO> directDTOS = bestpayOfficeQuery.searchBranchOfficeList();
        return Response.success(directDTOS);
    }

    /**
     * 直属客户经理信息
     * @param regionValue 省编码(regionValue)
     */
    @RequestMapping("/direct-list")
    public Response searchForDirectAll(String regionValue) {
        // regionValue is bound from a request parameter and passed on as is; if the parameter is
        // absent it arrives as null.
        List<BestpayDirectDTO> directDTOS =  bestpayDirectQuery.searchDirectListByRegion(regionValue);
        return Response.success(directDTOS);
    }

    /**
     * 查询银行列表
     */
    @RequestMapping("/bank-list")
    @ResponseBody
    public Response bankList() {
        // The bank list uses the same region constant as region-list.
        return Response.success(signedBankQuery.queryBankList(RgionConstant.BEST_PAY_REGION));
    }


    private SignBestMerchantCondition getSignBestMerchantCondition(BestpayMchQueryRequest request){
        // Shared by search-agent and search-manager. Callers set managerId after it returns, so it
        // must not be relied on for scoping.
        SignBestMerchantCondition condition = new SignBestMerchantCondition();
        BeanUtils.convertBean(request.getBestpayMchSignedCommon(), condition,null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }

    private SignBestpayMchBackfillCommand getSignBestpayMchBackfillCommand(BestpayMchBackfillRequest request){
        // Shared by backfill, update-backfill and their sub-auditor variants.
        SignBestpayMchBackfillCommand command = new SignBestpayMchBackfillCommand();
        BeanUtils.convertBean(request,command,null);
        return command;
    }

    private SubmitSignBestMerchantInfoCommand getSignBestpayMchSubmitCommand(Object request){
        // Accepts Object so the first, second and third step requests, which are distinct types,
        // all convert into the same command.
        SubmitSignBestMerchantInfoCommand command = new SubmitSignBestMerchantInfoCommand();
        BeanUtils.convertBean(request,command,null);
        return command;
    }

    private Response sumbitCommon(Long merchantId) {
        // The record stored for the merchant is validated, not client input, so every step must
        // already be saved. The load goes through BestpayMchSubmitValidateRequest, whose
        // constraints define what "complete" means.
        BestpayMchSubmitValidateRequest request = new BestpayMchSubmitValidateRequest();
        InSignBestMerchant bestpayMchSigned = signBestMerchantQuery.queryInByMerchantId(merchantId);
        // No stored record means nothing was submitted, and the response is a failure reading
        // "Error: information not submitted".
        if(bestpayMchSigned == null){
            return Response.failure("","错误:信息未提交");
        }
        // When encrypted is exactly 1, the bank account number is decrypted before copying, so
        // validation sees the plain number. The change is made on the loaded object. A null or any
        // other value leaves the number as stored.
        if(bestpayMchSigned.getEncrypted() != null && bestpayMchSigned.getEncrypted() == 1){
            bestpayMchSigned.setBankAccountNumber(RSAUtils.defaultDecrypt(bestpayMchSigned.getBankAccountNumber()));
        }
        BeanUtils.convertBean(bestpayMchSigned,request);
        // A new binding result named after the request class collects the errors of a validation
        // run with no group hints.
        BindingResult bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());
        validator.validate(request,bindingResult);
        // Only the first error's default message is returned, and submitFinal is never reached in
        // that case.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Reached only after the stored data passes validation.
        signBestMerchantApplication.submitFinal(merchantId);
        return Response.success(null);
    }

    /**
     * 子审核员--翼支付商户进件信息查询
     * @param request 查询条件及分页
     */
    @RequestMapping(value = "/search-subAuditor", produces = "application/json")
    @Login
    public Response selectBestpayMchListForSubAuditor(HttpSession httpSession,
          @RequestBody BestpayMchSubAuditorQueryRequest request) {
        // agentId is set from the session before the filter is copied, the reverse of the agent
        // and manager lists, where the session value is written last.
        SignBestMerSubAuditorCondition condition = new SignBestMerSubAuditorCondition();
        condition.setAgentId(getAgentId(httpSession));
        BeanUtils.convertBean(request.getBestpayMchSignedCommon(),condition);
        PageUtils.copyPage(condition,request.getPage());
        PagingResult<SignBestMerSubAuditorListDTO> result = signBestMerchantQuery.searchSignBestpayMchListForSubAuditor(condition);
        // Answers through ResponseUtils.sucessCamel rather than Response.success, as several other
        // sub-auditor handlers do.
        return ResponseUtils.sucessCamel(result);
    }
    /**
     * 子审核员--获取一条翼支付商户进件详情
     * @param merchantId 商户id
     */
    @RequestMapping(value = "/subAuditor-info", produces = "application/json")
    @Login
    public Response findBestpayMchInfoBySubAuditor(HttpSession httpSession, Long merchantId) {
        // Ownership compares the merchant's pAgentId with the session agent id. The load that
        // follows is the unscoped queryDetailInfoById used by info-all.
        checkOwnMerchant(merchantId, null, null, getAgentId(httpSession));
        SignBestMerchantInfoDTO merchantDTO = signBestMerchantQuery.queryDetailInfoById(merchantId);
        imgLocationPathCopy(merchantDTO);
        imgLocationConvert(merchantDTO,0);
        if(merchantDTO != null){
            List<SignBestMerchantAuditDTO> signBestMerchantAuditDTOs = signBestMerchantAuditQuery.selectBestAuditList(merchantDTO.getId());
            merchantDTO.setAuditMessages(signBestMerchantAuditDTOs);
            //获取省、市名称
            if(merchantDTO.getProvinceCode() != null && merchantDTO.getCityCode() != null) {
                BestpayProvinceCityModel model = new BestpayProvinceCityModel(merchantDTO.getProvinceCode(), merchantDTO.getCityCode());
                BestpayProvinceCityResult result = signBestPayDomainService.searchProvinceCity(model);
                merchantDTO.setProvinceName(result.getProvinceName());
                merchantDTO.setCityName(result.getCityName());
            }
        }
        // A missing DTO is passed to sucessCamel as null after skipping the enrichment.
        return  ResponseUtils.sucessCamel(merchantDTO);
    }
    /**
     * 子审核员--翼支付审核
     * @param bestpayMchAccpetRequest 商户号,平台商户号
     */
    @RequestMapping(value = "/subAuditor-accept", produces = "application/json")
    @Login
    public Response subAuditorAccept(@RequestBody BestpayMchAccpetRequest bestpayMchAccpetRequest) {
        // Same sign-mode dispatch as /accepted, so an unknown mode throws here too; only the
        // response helper differs.
        if (SignMode.ISV_MODE.value.equals(bestpayMchAccpetRequest.getSignMode())) {
            signBestMerchantApplication.accpetApply(bestpayMchAccpetRequest.getId(), bestpayMchAccpetRequest.getParentMerchant());
        } else if (SignMode.MERCHANT_MODE.value.equals(bestpayMchAccpetRequest.getSignMode())) {
            signBestMerchantApplication.accpetApplyMerchant(bestpayMchAccpetRequest.getId());
        } else {
            throw new BestPayErrorSignModeException();
        }
        return ResponseUtils.sucessCamel();
    }

    /**
     * 子审核员--翼支付驳回
     * @param bestpayMchRejectRequest 商户号，不通过理由
     */
    @RequestMapping(value = "/subAuditor-reject", produces = "application/json")
    @Login
    public Response subAuditorReject(HttpSession httpSession, @RequestBody BestpayMchRejectRequest bestpayMchRejectRequest) {
        // The session manager id is passed as the operator, as in /rejected.
        signBestPayDomainService.rejectSignBestpay(bestpayMchRejectRequest.getId(), getManagerId(httpSession), bestpayMchRejectRequest.getRejectedMsg());
        return ResponseUtils.sucessCamel();
    }
    /**
     * 子审核--翼支付商户进件回填
     * @param request 数据 (JSON)
     */
    @RequestMapping(value = "/subAuditor-backfill", produces = "application/json")
    @Login
    public Response backfillBestpayMchBySubAuditor(@RequestBody BestpayMchBackfillRequest request) {
        // Same command and backfill call as /backfill under a sub-auditor URL.
        SignBestpayMchBackfillCommand command = getSignBestpayMchBackfillCommand(request);
        signBestMerchantApplication.backfill(command);
        return Response.success(null);
    }
    /**
     * 子审核--编辑初始化
     * @param merchantId 商户号
     * @return 详情
     */
    @RequestMapping(value = "/subAuditor-info-backfill", produces = "application/json")
    public Response infoBackfillBestpayMchBySubAuditor(Long merchantId){
        // Same querySubMerchant lookup as /info-backfill.
        return Response.success(signBestMerchantApplication.querySubMerchant(merchantId));
    }
    /**
     * 子审核--提交后编辑更新
     * @param request 数据 (JSON)
     */
    @RequestMapping(value = "/subAuditor-update-backfill", produces = "application/json")
    @Login
    public Response updateBackfillBestpayMchBySubAuditor(@RequestBody BestpayMchBackfillRequest request) {
        // Same update path as /update-backfill; the reply goes through sucessCamel.
        SignBestpayMchBackfillCommand command = getSignBestpayMchBackfillCommand(request);
        signBestMerchantApplication.updateBackfill(command);
        return ResponseUtils.sucessCamel();
    }
    /**
     * 子审核--翼支付 商户信息完善--提交回填
     * @param request 数据 (JSON)
     */
    @RequestMapping(value = "/subAuditor-backfill-merchant", produces = "application/json")
    @ResponseBody
    @Login
    public Response backfillBestpayMchMerchantBySubAuditor(@RequestBody BestpayMchBackfillMerchantRequest request) {
        // Same conversion and backfillMerchant call as /backfill-merchant, but without @Validated
        // on the request.
        SignBestpayMchBackfillMerchantCommand command = new SignBestpayMchBackfillMerchantCommand();
        BeanUtils.convertBean(request,command,null);
        signBestMerchantApplication.backfillMerchant(command);
        return ResponseUtils.sucessCamel();
    }
    /**
     * 子审核--翼支付 商户信息完善-编辑初始化
     * @param merchantId 商户号
     */
    @RequestMapping(value = "/subAuditor-info-backfill-merchant", produces = "application/json")
    @Login
    public Response infoBackfillBestpayMchMerchantBySubAuditor(Long merchantId){
        // Same mode-config lookup as /info-backfill-merchant.
        return Response.success(signBestMerchantQuery.selectMerchantModeConfigByMerchantId(merchantId));
    }
    /**
     * 子审核--翼支付 商户信息完善-更新
     * @param request 数据 (JSON)
     */
    @RequestMapping(value = "/subAuditor-update-backfill-merchant", produces = "application/json")
    @Login
    public Response updateBackfillBestpayMchMerchantBySubAuditor(@RequestBody BestpayMchBackfillMerchantRequest request) {
        // Same conversion and updateBackfillMerchant call as /update-backfill-merchant.
        SignBestpayMchBackfillMerchantCommand command = new SignBestpayMchBackfillMerchantCommand();
        BeanUtils.convertBean(request,command,null);
        signBestMerchantApplication.updateBackfillMerchant(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/check-phone-personal/{loginNo}", produces = "application/json")
    @Login
    public Response checkPhone(@PathVariable String loginNo){
        // The login number comes from the path. Whatever checkLoginNo reports is returned as
        // success data, so callers must inspect the result itself.
        BestPayCheckResult result = signBestMerchantApplication.checkLoginNo(loginNo);
        return Response.success(result);
    }

    @RequestMapping(value = "/search-province-personal", produces = "application/json")
    @Login
    public Response searchProvince(){
        // Returns the application's province list as data.
        return Response.success(signBestMerchantApplication.searchProvince());
    }

    @RequestMapping(value = "/search-city-personal/{proviceCode}", produces = "application/json")
    @Login
    public Response searchCity(@PathVariable String proviceCode){
        // The province code comes from the path and is passed on unchanged to the city lookup.
        return Response.success(signBestMerchantApplication.searchCity(proviceCode));
    }


    @RequestMapping(value = "/submit-personal-agent-its", produces = "application/json")
    @Login
    public Response submitPersonalAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        // All four personal submit endpoints delegate to submitPersonalCommon; the URL is the only
        // difference between them.
        return submitPersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/submit-personal-agent-self", produces = "application/json")
    @Login
    public Response submitPersonalAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return submitPersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/submit-personal-sub-agent-its", produces = "application/json")
    @Login
    public Response submitPersonalSubAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return submitPersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/submit-personal-sub-agent-self", produces = "application/json")
    @Login
    public Response submitPersonalSubAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return submitPersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    private Response submitPersonalCommon(BestpayMchSubmitPersonalRequest request, BindingResult bindingResult){
        // Errors from Spring's @Validated pass, which uses the default group, are reported first,
        // before any step-specific rule.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // At the strict first step, an operating-period deadline or the long-term flag must be
        // present. When both are null, the failure asks the user to fill in an end time or tick
        // long-term. Objects.equals(x, null) here is a plain null test.
        if(Objects.equals(request.getStep(), BestpaySignedValidateFlag.FIRST_SETP_STRICT)){
            if(Objects.equals(request.getOperatingPeriodDeadline(),null) && Objects.equals(request.getOperatingPeriodIsLong(),null)){
                return Response.failure("","请填写结束时间或者勾选长期");
            }
        }
        // The image fields are converted with type 1 before the grouped validation and the command
        // copy, so both see the converted values. Only five fields are handled;
        // specialIndustryInfo and checkstandPhoto are not part of the personal flow.
        imgLocationConvertPersonal(request,1);
        // The request's step picks the validation group used below.
        Class hints = this.signBestMerchantPersonalValidateHintsFactory.getValidateHints(request.getStep());
        Class[] hintses = new Class[1];
        // The array has a single slot, filled only when the hint is not DefaultValidateHints;
        // otherwise the slot stays null.
        if(DefaultValidateHints.class != hints){
            hintses[0] = hints;
        }
        // At the final strict step, the stored record is required and is copied onto the request
        // before the grouped validation, so the strict groups check the saved data merged into the
        // request. A missing record returns the "information not submitted" failure.
        if(FinallyStepStrictHints.class == hints){
            InSignBestMerchant bestpayMchSigned = signBestMerchantQuery.queryInByMerchantId(request.getMerchantId());
            if(bestpayMchSigned == null){
                return Response.failure("","错误:信息未提交");
            }
            BeanUtils.convertBean(bestpayMchSigned,request);
        }
        // A fresh binding result replaces Spring's because the request has changed since Spring's
        // pass, through the image conversion and possibly the record copy.
        bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());
        validator.validate(request,bindingResult,hintses);
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SubmitSignBestMerchantPersonalInfoCommand command = new SubmitSignBestMerchantPersonalInfoCommand();
        BeanUtils.convertBean(request,command);
        // Reached only when every check has passed; the command is built from the converted and
        // validated request.
        signBestMerchantApplication.submitSignedPersonalInformation(command,false);
        return Response.success(null);
    }

    @RequestMapping(value = "/update-personal-agent-its", produces = "application/json")
    @Login
    public Response updatePersonalAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        // All four personal update endpoints delegate to updatePersonalCommon and differ only in
        // URL.
        return updatePersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/update-personal-agent-self", produces = "application/json")
    @Login
    public Response updatePersonalAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return updatePersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/update-personal-sub-agent-its", produces = "application/json")
    @Login
    public Response updatePersonalSubAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return updatePersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    @RequestMapping(value = "/update-personal-sub-agent-self", produces = "application/json")
    @Login
    public Response updatePersonalSubAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        return updatePersonalCommon(bestpayMchSubmitPersonalRequest,bindingResult);
    }

    private Response updatePersonalCommon(BestpayMchSubmitPersonalRequest request, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Same first-step rule as submission: a deadline or the long-term flag is required.
        if(Objects.equals(request.getStep(), BestpaySignedValidateFlag.FIRST_SETP_STRICT)){
            if(Objects.equals(request.getOperatingPeriodDeadline(),null) && Objects.equals(request.getOperatingPeriodIsLong(),null)){
                return Response.failure("","请填写结束时间或者勾选长期");
            }
        }
        // Same type-1 image conversion as submission, applied before validation.
        imgLocationConvertPersonal(request,1);
        Class[] hintses = new Class[1];
        // Updates always validate with FinallyStepStrictHints whatever the step. Unlike
        // submission, they do not merge the stored record first, so the request itself must carry
        // everything that group checks.
        hintses[0] = FinallyStepStrictHints.class;
        bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());
        validator.validate(request,bindingResult,hintses);
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SubmitSignBestMerchantPersonalInfoCommand command = new SubmitSignBestMerchantPersonalInfoCommand();
        BeanUtils.convertBean(request,command);
        // Called only after the strict validation has passed.
        signBestMerchantApplication.updateSignedPersonalInformation(command);
        return Response.success(null);
    }

    /**
     * 将url地址转成相对或绝对路径
     * @param obj 含图片字段的对象
     * @param loctionType 转换类型
     */
    private void imgLocationConvertPersonal(Object obj,int loctionType){
        if(obj != null){
            // Same host choice as imgLocationConvert. The personal flows call this with type 1,
            // while the detail views call imgLocationConvert with type 0.
            String imgAccessHost = aliyunConfig.getOuterDomain();
            if("fastdfs".equals(fastdfsConfig.getUploadSystem())){
                imgAccessHost = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(loctionType,imgAccessHost,obj,"documentPhotoPositive");
            ImgUrlConvertUtils.convert(loctionType,imgAccessHost,obj,"documentPhotoNegative");
            ImgUrlConvertUtils.convert(loctionType,imgAccessHost,obj,"businessLicensePhoto");

            ImgUrlConvertUtils.convert(loctionType, imgAccessHost, obj, "doorPhoto");
            ImgUrlConvertUtils.convert(loctionType, imgAccessHost, obj, "interiorPhoto");
        }
    }

    @RequestMapping(value = "/accepted-personal", produces = "application/json")
    @Login
    public Response acceptedPersonal(@RequestBody @Validated SignBestAcceptPersonalRequest request,BindingResult bindingResult) {
        // Only the first binding error is reported.
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SignBestAcceptPersonalCommand command = new SignBestAcceptPersonalCommand();
        BeanUtils.convertBean(request,command,null);
        // A null result maps to an "internal system error" failure. Otherwise isSuccess decides
        // between success, with the message as data, and failure, with the message as the error
        // text.
        BestPayResult bestPayResult = signBestMerchantApplication.acceptedPersonal(command);
        if (bestPayResult != null){
            if (bestPayResult.isSuccess()){
                return Response.success(bestPayResult.getMessage());
            }else {
                return Response.failure("", bestPayResult.getMessage());
            }
        }else {
            return Response.failure("", "系统内部错误");
        }
    }


    @RequestMapping(value = "/accepted-subAuditor-personal", produces = "application/json")
    @Login
    public Response acceptedSubAuditorPersonal(@RequestBody @Validated SignBestAcceptPersonalRequest request,BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return Response.failure("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SignBestAcceptPersonalCommand command = new SignBestAcceptPersonalCommand();
        BeanUtils.convertBean(request,command,null);
        // Same acceptedPersonal call and result mapping as /accepted-personal under a sub-auditor
        // URL.
        BestPayResult bestPayResult = signBestMerchantApplication.acceptedPersonal(command);
        if (bestPayResult != null){
            if (bestPayResult.isSuccess()){
                return Response.success(bestPayResult.getMessage());
            }else {
                return Response.failure("", bestPayResult.getMessage());
            }
        }else {
            return Response.failure("", "系统内部错误");
        }
    }


    @RequestMapping(value = "/refresh-personal/{merchantId}", produces = "application/json")
    @Login
    public Response refreshPersonal(@PathVariable Long merchantId){
        // A null result falls through to the "failed to get refresh status" failure; a non-null
        // result is mapped by isSuccess.
        BestPayResult result=signBestMerchantApplication.refreshPersonal(merchantId);
        if (result!=null){
            if (result.isSuccess()){
                return Response.success(result.getMessage());
            }else {
                return Response.failure("",result.getMessage());
            }
        }
        return Response.failure("","未能成功获取刷新状态");
    }

    @RequestMapping(value = "/refresh-subAuditor-personal/{merchantId}", produces = "application/json")
    @Login
    public Response refreshSubAuditorPersonal(@PathVariable Long merchantId){
        // Same refreshPersonal call and mapping as /refresh-personal.
        BestPayResult result=signBestMerchantApplication.refreshPersonal(merchantId);
        if (result!=null){
            if (result.isSuccess()){
                return Response.success(result.getMessage());
            }else {
                return Response.failure("",result.getMessage());
            }
        }
        return Response.failure("","未能成功获取刷新状态");
    }

    @RequestMapping(value = "/add-prod-personal/{merchantId}", produces = "application/json")
    @Login
    public Response addProdPersonal(@PathVariable Long merchantId){
        // A null result from signProd maps to a "system busy" failure.
        BestPayResult result=signBestMerchantApplication.signProd(merchantId);
        if (result!=null){
            if (result.isSuccess()){
                return Response.success(result.getMessage());
            }else {
                return Response.failure("",result.getMessage());
            }
        }
        return Response.failure("","系统繁忙");
    }

    @RequestMapping(value = "/add-prod-subAuditor-personal/{merchantId}", produces = "application/json")
    @Login
    public Response addProdSubAuditorPersonal(@PathVariable Long merchantId){
        // Same as /add-prod-personal, except that a null result reports the refresh-status message
        // instead of "system busy".
        BestPayResult result=signBestMerchantApplication.signProd(merchantId);
        if (result!=null){
            if (result.isSuccess()){
                return Response.success(result.getMessage());
            }else {
                return Response.failure("",result.getMessage());
            }
        }
        return Response.failure("","未能成功获取刷新状态");
    }

    /**
     * 翼支付回调
     * @return 成功
     */
    @RequestMapping(value = "/callback", produces = "application/json")
    public Response callback(@RequestBody SignBestCallbackRequest request) {
        // No @Login is declared on this endpoint. The log line is built by string concatenation
        // before the request is converted.
        log.info("翼支付callback参数：merchantCode:"+request.getMerchantCode()+";status:"+request.getStatus()+";sysout:"+request.getSystemOutRemark());
        SignBestCallbackCommand command = new SignBestCallbackCommand();
        BeanUtils.convertBean(request,command);
        // The handler answers success once callback returns; an exception from callback propagates
        // instead of producing a failure Response.
        signBestMerchantApplication.callback(command);
        return Response.success(null);
    }
}
