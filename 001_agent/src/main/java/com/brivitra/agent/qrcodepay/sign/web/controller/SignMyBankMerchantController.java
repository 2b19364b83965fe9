/*
 * Exposes the POST endpoints that walk a merchant through onboarding on the MyBank signing
 * channel: the multi-step form, list and detail queries, editing, refresh, rejection, audit
 * submission, enable/disable, and captcha sending. Request bodies are copied into command objects
 * with BeanUtils and handed to SignMyBankMerchantApplication, while reads go through
 * SignMyBankMerchantQuery. The nested SignStatus enum turns stored status codes into display text
 * for each role. Image fields are rewritten by imgLocationConvert before commands are sent on and
 * after detail DTOs are read. The role-specific endpoint variants share private helpers and differ
 * only in which session id, agent or manager, scopes the work.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.common.constant.RgionConstant;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.promote.mvc.service.MerchantService;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMyBankMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SignMyBankNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignMyBankMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedRegionQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.common.SignedType;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignMerchantSuccessProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankEnableAndDisableRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankFormRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankMerchantRejectRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankQueryRequest;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.model.InMerchant;

import io.swagger.annotations.Api;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping makes every handler below POST-only and JSON-producing, so the
 * per-method mappings only add a path.
 */
@RestController
@RequestMapping(value = "/mybank-sign", method = RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
@Api(value = "网商进件", tags = "网商进件",description = "网商进件相关接口")
public class SignMyBankMerchantController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantController.class);

    /**
     * Read together with aliyunConfig, and only by imgLocationConvert, to pick the host that image
     * fields are rewritten against.
     */
    private final FastdfsConfig fastdfsConfig;

    private final AliyunConfig aliyunConfig;

    private final SignedRegionQuery signedRegionQuery;

    private final CategoryQuery categoryQuery;

    private final SignMyBankMerchantApplication signMyBankMerchantApplication;

    private final SignMyBankMerchantQuery signMyBankMerchantQuery;

    /**
     * One producer instance is passed to both message-producer wrappers in refreshMerchant, so
     * both messages leave through the same client.
     */
    private final DefaultMQProducer signProducer;

    private final SignMerchantSuccessProducer signMerchantSuccessProducer;

    private final UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;


    private final BcrmGeTuiService bcrmGeTuiService;

    /**
     * Used directly by refreshMerchant to load the record before the refresh runs, so that its
     * status can be compared with the refresh result.
     */
    private final SignMyBankMerchantRepository signMyBankMerchantRepository;

    /**
     * Used only in refreshMerchant, to fetch the merchant whose managerId receives the push
     * notification.
     */
    private final MerchantService merchantService;

    /**
     * Backs checkOwn, which decides whether the session's agent or manager may see a given
     * merchant.
     */
    private final MerchantQuery merchantQuery;

    /**
     * Spring injects the collaborators through this constructor; every stored field is final, so
     * the controller keeps no mutable state between requests.
     */
    @Autowired
    public SignMyBankMerchantController(FastdfsConfig fastdfsConfig, AliyunConfig aliyunConfig, SignedRegionQuery signedRegionQuery, CategoryQuery categoryQuery,
                                        SignMyBankMerchantApplication signMyBankMerchantApplication,
                                        SignMyBankMerchantQuery signMyBankMerchantQuery,
                                        DefaultMQProducer signProducer,
                                        SignMerchantSuccessProducer signMerchantSuccessProducer,
                                        UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer,
                                        BcrmGeTuiService bcrmGeTuiService,
                                        InQrcodeMapper inQrcodeMapper,
                                        MerchantService merchantService,
                                        SignMyBankMerchantRepository signMyBankMerchantRepository,
                                        MerchantService merchantService1,
                                        MerchantQuery merchantQuery) {
        this.fastdfsConfig = fastdfsConfig;
        this.aliyunConfig = aliyunConfig;
        this.signedRegionQuery = signedRegionQuery;
        this.categoryQuery = categoryQuery;
        this.signMyBankMerchantApplication = signMyBankMerchantApplication;
        this.signMyBankMerchantQuery = signMyBankMerchantQuery;
        this.signProducer = signProducer;
        this.signMerchantSuccessProducer = signMerchantSuccessProducer;
        this.updateSignMerchantBaseProducer = updateSignMerchantBaseProducer;
        this.bcrmGeTuiService = bcrmGeTuiService;
        this.signMyBankMerchantRepository = signMyBankMerchantRepository;
        this.merchantService = merchantService1;
        this.merchantQuery = merchantQuery;
    }

    @RequestMapping(value = "/list-region")
    public Response listSignedRegion() {
        return ResponseUtils.sucessCamel(signedRegionQuery.queryListByType(RgionConstant.My_BANK_REGION));
    }

    /**
     * 网商进件二级联动
     */
    @RequestMapping(value = "/list-mcc")
    @Login
    public Response listMcc() {
        // Returns the category tree for the MYBANK signed type, which the form uses for its
        // two-level selection.
        return ResponseUtils.sucessCamel(categoryQuery.queryWithFullList(SignedType.MYBANK.value));
    }

    /**
     * 网商进件表单提交（服务商）
     */
    @RequestMapping(value = "/submit-information-agent-its")
    @Login
    public Response submitSignInformationAgentIts(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        // The four submit variants all pass the session manager id into the same helper; only the
        // URL differs between them.
        return ResponseUtils.sucessCamel(submitSignInformation(getManagerId(session), request));
    }

    /**
     * 网商进件表单提交（服务商自营）
     */
    @RequestMapping(value = "/submit-information-agent-self")
    @Login
    public Response submitSignInformationAgentSelf(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        return ResponseUtils.sucessCamel(submitSignInformation(getManagerId(session), request));
    }

    /**
     * 网商进件表单提交（二级服务商）
     */
    @RequestMapping(value = "/submit-information-sub-agent-its")
    @Login
    public Response submitSignInformationSubAgentIts(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        return ResponseUtils.sucessCamel(submitSignInformation(getManagerId(session), request));
    }

    /**
     * 网商进件表单提交（二级服务商自营）
     */
    @RequestMapping(value = "/submit-information-sub-agent-self")
    @Login
    public Response submitSignInformationSubAgentSelf(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        return ResponseUtils.sucessCamel(submitSignInformation(getManagerId(session), request));
    }

    /**
     * Dispatches on request.getStep() so that one endpoint can save each form page separately.
     * Only the final step fills the returned result; the earlier steps return a freshly created,
     * empty MyBankMerchantResult.
     */
    private MyBankMerchantResult submitSignInformation(Long managerId, SignMyBankFormRequest request) {
        Integer step = request.getStep();
        MyBankMerchantResult myBankMerchantResult = new MyBankMerchantResult();
        // Each pair of codes, 10/11, 20/21 and 30/31, reaches the same branch; 41 is the only code
        // for the final step.
        switch (step) {
            case 10:
            case 11: {
                SubmitMyBankFirstStepCommand firstStep = new SubmitMyBankFirstStepCommand();
                // Id and merchantId are set from the top level of the request, and the
                // step-specific section is then copied onto the same command.
                firstStep.setId(request.getId());
                firstStep.setMerchantId(request.getMerchantId());
                BeanUtils.copyProperties(request.getFirstStep(), firstStep);
                signMyBankMerchantApplication.submitFirstStep(firstStep);
                break;
            }
            case 20:
            case 21: {
                SubmitMyBankSecondStepCommand secondStep = new SubmitMyBankSecondStepCommand();
                secondStep.setId(request.getId());
                secondStep.setMerchantId(request.getMerchantId());
                BeanUtils.copyProperties(request.getSecondStep(), secondStep);
                signMyBankMerchantApplication.submitSecondStep(secondStep);
                break;
            }
            case 30:
            case 31: {
                SubmitMyBankThirdStepCommand thirdStep = new SubmitMyBankThirdStepCommand();
                thirdStep.setId(request.getId());
                thirdStep.setMerchantId(request.getMerchantId());
                // agreed is set before copyProperties, so a same-named property in the third-step
                // section would be copied over it.
                thirdStep.setAgreed(request.getAgreed());
                BeanUtils.copyProperties(request.getThirdStep(), thirdStep);
                // Image fields are converted with type 1 before the command is handed to the
                // application layer.
                imgLocationConvert(thirdStep, 1);
                // Only the third step receives the raw step code, so within this branch 30 and 31
                // can still be treated differently downstream.
                signMyBankMerchantApplication.submitThirdStep(thirdStep, step);
                break;
            }
            case 41: {
                // The fourth step is saved first; the whole record is then submitted by merchant
                // id, and that submission's result is what the caller gets back.
                signMyBankMerchantApplication.submitFourthStep(request.getMerchantId(), request.getAgreed());
                myBankMerchantResult = signMyBankMerchantApplication.submitToMyBankByMerchantId(managerId, request.getMerchantId());
                break;
            }
            default:
                // Any step code outside the listed cases, for example 40, fails the request with
                // IllegalStateException.
                throw new IllegalStateException();
        }
        return myBankMerchantResult;
    }

    /**
     * Maps a stored status byte to two display texts: highName is shown to role 1 (the
     * all-merchants list) and normalName to every other role. THIRD_AUDITING and WX_AUDITING share
     * the same texts.
     */
    private enum SignStatus {
        NOT_OPENED("未开通", "未开通",(byte) 0),
        AGENT_AUDITING("待审核", "未开通",(byte) 1),
        AUDITING("审核中", "待审核", (byte) 2),
        THIRD_AUDITING("审核中", "第三方审核中", (byte) 3),
        AUTHORIZED("已签约", "已签约",(byte) 4),
        REFUSED("签约失败", "签约失败",(byte) 5),
        WX_AUDITING("审核中", "第三方审核中", (byte) 6);

        public final String normalName;

        public final String highName;

        public final Byte code;

        SignStatus(String normalName, String highName, Byte code) {
            this.normalName = normalName;
            this.highName = highName;
            this.code = code;
        }

        /**
         * Scans values() linearly and returns the first constant whose code equals the argument,
         * or null when none matches, for example for code 7.
         */
        public static SignStatus getStatus(Byte code) {
            for (SignStatus value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 查询所有（服务商）
     */
    @RequestMapping(value = "/search-list-all")
    @Login
    public Response searchSignMerchantListAll(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        // The all-scope list passes neither an agent nor a manager id and uses role 1, so rows get
        // highName text.
        return listSignMyBankMerchant(null, null,(byte) 1,queryRequest);
    }

    /**
     * Builds the query condition, runs the paged query and fills in the status text for each row
     * according to roleType. Example: a row with status 1 shows highName "未开通" for role 1, but
     * normalName "待审核" for role 2.
     */
    private Response listSignMyBankMerchant(Long agentId, Long managerId, Byte roleType,SignMyBankQueryRequest queryRequest){
        SignMyBankMerchantQueryCondition condition = new SignMyBankMerchantQueryCondition();
        // Paging is copied first, and the body's own properties are then copied onto the same
        // condition.
        PageUtils.copyPage(condition, queryRequest.getPage());
        BeanUtils.copyProperties(queryRequest, condition);
        // Set after the bean copy, so these session-derived ids replace any same-named values
        // copied from the request body; null means that dimension is not constrained here.
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        PagingResult<SignMyBankMerchantListDTO> pagingResult = signMyBankMerchantQuery.listMyBankMerchant(condition);
        List<SignMyBankMerchantListDTO> listDtos = pagingResult.getItems();
        // The items are updated in place, so the same list object is then placed into the response
        // under "items".
        listDtos.forEach(listDto -> {
            if(roleType.byteValue() == 1){
                listDto.setSignStatusText(SignStatus.getStatus(listDto.getSignStatus()).highName);
            }else{
                listDto.setSignStatusText(SignStatus.getStatus(listDto.getSignStatus()).normalName);
            }
        });
        return ResponseUtils.successCamelPage(queryRequest.getPage(), pagingResult, "items", listDtos);
    }

    /**
     * 查询所有（二级服务商）
     */
    @RequestMapping(value = "/search-list-agent-auditor")
    @Login
    public Response searchSignMerchantListAgentAuditor(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        // The sub-auditor list and both "its" lists scope by the session agent id with role 2.
        return listSignMyBankMerchant(getAgentId(session),null,(byte) 2,queryRequest);
    }

    /**
     * 查询所有（服务商）
     */
    @RequestMapping(value = "/search-list-agent-its")
    @Login
    public Response searchSignMerchantListAgentIts(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        return listSignMyBankMerchant(getAgentId(session),null,(byte) 2,queryRequest);
    }

    /**
     * 查询所有（服务商自营）
     */
    @RequestMapping(value = "/search-list-agent-self")
    @Login
    public Response searchSignMerchantListAgentSelf(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        // The "self" variants scope by the session manager id instead of the agent id.
        return listSignMyBankMerchant(null, getManagerId(session),(byte) 2, queryRequest);
    }

    /**
     * 查询所有（二级服务商）
     */
    @RequestMapping(value = "/search-list-sub-agent-its")
    @Login
    public Response searchSignMerchantListSubAgentIts(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        return listSignMyBankMerchant(getAgentId(session), null,(byte) 2, queryRequest);
    }

    /**
     * 查询所有（二级服务商自营）
     */
    @RequestMapping(value = "/search-list-sub-agent-self")
    @Login
    public Response searchSignMerchantListSubAgentSelf(HttpSession session, @RequestBody SignMyBankQueryRequest queryRequest) {
        return listSignMyBankMerchant(null, getManagerId(session),(byte) 2, queryRequest);
    }

    /**
     * 查询详情（服务商）
     */
    @RequestMapping(value = "/get-detail-all/{merchantId}")
    @Login
    public Response merchantDetailInformationAll(@PathVariable Long merchantId) {
        // The all-scope detail runs no ownership check and fetches by merchant id directly.
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 查询详情（二级服务商）
     */
    @RequestMapping(value = "/get-detail-subAuditor/{merchantId}")
    @Login
    public Response merchantDetailInformationSubAuditor(@PathVariable Long merchantId, HttpSession session) {
        // Ownership is checked before the detail is loaded; a merchant outside the agent's scope
        // surfaces as SignMyBankNotExistException, the same as a missing one.
        checkOwn(merchantId, getAgentId(session), null);
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 查询我的-审核（服务商）
     */
    @RequestMapping(value = "/get-detail-agent-its/{merchantId}")
    @Login
    public Response merchantDetailInformationAgentIts(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(merchantId, getAgentId(session), null);
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 查询我的-审核（服务商自营）
     */
    @RequestMapping(value = "/get-detail-agent-self/{merchantId}")
    @Login
    public Response merchantDetailInformationAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        // Self-scoped detail variants check ownership by manager id rather than agent id.
        checkOwn(merchantId, null, getManagerId(session));
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 查询我的-审核（二级服务商）
     */
    @RequestMapping(value = "/get-detail-sub-agent-its/{merchantId}")
    @Login
    public Response merchantDetailInformationSubAgentIts(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(merchantId, getAgentId(session), null);
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 查询我的-审核（二级服务商自营）
     */
    @RequestMapping(value = "/get-detail-sub-agent-self/{merchantId}")
    @Login
    public Response merchantDetailInformationSubAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(merchantId, null, getManagerId(session));
        return ResponseUtils.sucessCamel(getMerchantDetailInformation(merchantId));
    }

    /**
     * 只能查看本服务商（或本人）的商户，范围与列表查询相同
     */
    private void checkOwn(Long merchantId, Long agentId, Long managerId) {
        // A null result from searchOwnMerchant is treated as not owned; the agentId and managerId
        // pairing mirrors the one the list endpoints use.
        if (merchantQuery.searchOwnMerchant(merchantId, agentId, managerId) == null) {
            throw new SignMyBankNotExistException();
        }
    }

    /**
     * Loads the detail and converts the third-step image fields with type 0. A null DTO is
     * returned unchanged, and imgLocationConvert itself skips a null third-step section.
     */
    private SignMyBankMerchantInfoDTO getMerchantDetailInformation(Long merchantId) {
        SignMyBankMerchantInfoDTO dto = signMyBankMerchantQuery.getMerchantDetailByMerchantId(merchantId);
        if(dto != null){
            imgLocationConvert(dto.getThirdStepInfo(), 0);
        }
        return dto;
    }

    /**
     * 网商进件信息修改（服务商）
     */
    @RequestMapping(value = "/update-signed-merchant-agent-its")
    @Login
    public Response updateSignedMerchantAgentIts(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        // All four edit variants pass the session manager id into editSignedMerchant and return an
        // empty success response.
        editSignedMerchant(getManagerId(session), request);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 网商进件信息修改（服务商自营）
     */
    @RequestMapping(value = "/update-signed-merchant-agent-self")
    @Login
    public Response updateSignedMerchantAgentSelf(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        editSignedMerchant(getManagerId(session), request);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 网商进件信息修改（二级服务商）
     */
    @RequestMapping(value = "/update-signed-merchant-sub-agent-its")
    @Login
    public Response updateSignedMerchantSubAgentIts(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        editSignedMerchant(getManagerId(session), request);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 网商进件信息修改（二级服务商自营）
     */
    @RequestMapping(value = "/update-signed-merchant-sub-agent-self")
    @Login
    public Response updateSignedMerchantSubAgentSelf(HttpSession session, @Validated @RequestBody SignMyBankFormRequest request) {
        editSignedMerchant(getManagerId(session), request);
        return ResponseUtils.sucessCamel();
    }

    /**
     * Unlike the step-by-step submit, an edit carries all three sections at once, so each one is
     * copied into its own command and all three go to editToMyBank together. Ids are not set on
     * the commands; the merchant id is passed separately.
     */
    private void editSignedMerchant(Long managerId, SignMyBankFormRequest request) {
        SubmitMyBankFirstStepCommand first = new SubmitMyBankFirstStepCommand();
        SubmitMyBankSecondStepCommand second = new SubmitMyBankSecondStepCommand();
        SubmitMyBankThirdStepCommand third = new SubmitMyBankThirdStepCommand();
        BeanUtils.copyProperties(request.getFirstStep(), first);
        BeanUtils.copyProperties(request.getSecondStep(), second);
        BeanUtils.copyProperties(request.getThirdStep(), third);
        // Images on the third section are converted with type 1, just as in the third-step submit.
        imgLocationConvert(third, 1);
        // Set after copyProperties, so the top-level agreed value replaces any same-named property
        // copied from the third section.
        third.setAgreed(request.getAgreed());
        signMyBankMerchantApplication.editToMyBank(managerId, request.getMerchantId(), first, second, third);
    }

    /**
     * 刷新商户信息
     */
    @RequestMapping(value = "/refresh-merchant/{id}")
    @Login
    public Response refreshMerchant(@PathVariable Long id){
        // The stored record is loaded before the refresh, so the status compared below is the one
        // held before this call.
        SignMyBankMerchant signMyBankMerchant = signMyBankMerchantRepository.fromId(new SignMyBankMerchantId(id));
        if (signMyBankMerchant == null) {
            throw new SignMyBankNotExistException();
        }
        // The merchant is needed for its managerId, the target of the push notification; a missing
        // merchant aborts with code "100" before any refresh happens.
        InMerchant merchant = merchantService.getMerchantById(signMyBankMerchant.getMerchantId());
        if (merchant == null){
            throw new BaseException("100","商户信息异常");
        }

        // Returns a success flag and a message, and these decide which of the two follow-ups below
        // runs.
        MyBankMerchantResult result = signMyBankMerchantApplication.refreshMerchant(new SignMyBankMerchantId(id));
        // Success is taken to mean a true flag with a null message. The notification and messages
        // go out only when the record was not already AUTHORIZED before the refresh, so a refresh
        // of an already signed merchant does not repeat them.
        if (!SignStatus.AUTHORIZED.code.equals(signMyBankMerchant.getSignStatus().code) && Boolean.TRUE.equals(result.isSuccess()) && result.getMessage() == null){
            boolean success = bcrmGeTuiService.geTui(signMyBankMerchant.getMerchantId(), merchant.getManagerId(), true, (byte)0, MsgTypeEnum.SIGN.getType());
            log.info("个推返回结果：{}",success);
            // The base-update message, sent with the fixed value 14L, goes out before the success
            // message, and both use the shared signProducer.
            updateSignMerchantBaseProducer.updateSignMerchantBaseMq(signMyBankMerchant.getMerchantId(), 14L, signProducer);
            signMerchantSuccessProducer.sendSuccessMq(signMyBankMerchant.getMerchantId(), signProducer);
        }
        // Failure is taken to mean a false flag with a non-null message. It only triggers a
        // failure push, and only when the record was not already REFUSED. A single result can
        // never satisfy both conditions.
        if (!SignStatus.REFUSED.code.equals(signMyBankMerchant.getSignStatus().code) && Boolean.FALSE.equals(result.isSuccess()) && result.getMessage() != null){

            boolean success = bcrmGeTuiService.geTui(signMyBankMerchant.getMerchantId(), merchant.getManagerId(), false, (byte)0, MsgTypeEnum.SIGN.getType());
            log.info("个推返回结果：{}",success);
        }

        // The client receives the refresh outcome as it came back, including its message, rather
        // than a fixed success.
        Response reponse = new Response();
        reponse.setSuccess(result.isSuccess());
        reponse.setErrMsg(result.getMessage());

        return reponse;
    }

    /**
     * 拒绝原因
     */
    @RequestMapping(value = "/reject")
    @Login
    public Response agentReject(HttpSession session, @RequestBody SignMyBankMerchantRejectRequest request) {
        // Both reject endpoints record the reason under the session manager id through the same
        // helper.
        rejectSignMyBankMerchant(getManagerId(session), request.getMerchantId(), request.getMessage());
        return ResponseUtils.sucessCamel();
    }

    @RequestMapping(value = "/subAuditor-reject")
    @Login
    public Response agentRejectBySubAuditor(HttpSession session, @RequestBody SignMyBankMerchantRejectRequest request) {
        rejectSignMyBankMerchant(getManagerId(session), request.getMerchantId(), request.getMessage());
        return ResponseUtils.sucessCamel();
    }

    private void rejectSignMyBankMerchant(Long managerId, Long merchantId, String message) {
        signMyBankMerchantApplication.rejectMessage(managerId, merchantId, message);
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-all/{merchantId}")
    @Login
    public Response listRejectReason(@PathVariable Long merchantId) {
        // Each reject-reason variant queries by merchant id alone and returns the same list for
        // every role path.
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-subAuditor/{merchantId}")
    @Login
    public Response listRejectReasonSubAuditor(@PathVariable Long merchantId) {
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-agent-its/{merchantId}")
    @Login
    public Response listRejectReasonAgentIts(@PathVariable Long merchantId) {
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-agent-self/{merchantId}")
    @Login
    public Response listRejectReasonAgentSelf(@PathVariable Long merchantId) {
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-sub-agentIts/{merchantId}")
    @Login
    public Response listRejectReasonSubAgentIts(@PathVariable Long merchantId) {
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 查看拒绝原因
     */
    @RequestMapping(value = "/list-reject-reason-sub-agent-self/{merchantId}")
    @Login
    public Response listRejectReasonSubAgentSelf(@PathVariable Long merchantId) {
        return ResponseUtils.sucessCamel(signMyBankMerchantQuery.listRejectReason(merchantId));
    }

    /**
     * 提交网商审核
     */
    @RequestMapping(value = "/submit-mybank-audit/{id}")
    @Login
    public Response submitToLklAudit(HttpSession session, @PathVariable Long id) {
        // Submits the stored record by its own id, unlike step 41, which submits by merchant id.
        // The application's flag and message are copied onto the response as they came back.
        MyBankMerchantResult result = signMyBankMerchantApplication.submitToMyBank(getManagerId(session), new SignMyBankMerchantId(id));
        Response resp = new Response(result.isSuccess());
        resp.setErrMsg(result.getMessage());
        return resp;
    }

    @RequestMapping(value = "/submit-mybank-audit-subAuditor/{id}")
    @Login
    public Response submitToLklAuditBySubAuditor(HttpSession session, @PathVariable Long id) {
        MyBankMerchantResult result = signMyBankMerchantApplication.submitToMyBank(getManagerId(session), new SignMyBankMerchantId(id));
        Response resp = new Response(result.isSuccess());
        resp.setErrMsg(result.getMessage());
        return resp;
    }

    @RequestMapping(value = "/merchant-enable-disable")
    @Login
    public Response enableAndDisableSignedMerchant(@RequestBody SignMyBankEnableAndDisableRequest request) {
        // The requested status, the record id and the message are passed through unchanged; the
        // application decides what each status value means.
        signMyBankMerchantApplication.enableAndDisableSignedMerchant(request.getMerStatus(), new SignMyBankMerchantId(request.getId()), request.getMessage());
        return ResponseUtils.sucessCamel();
    }

    @RequestMapping(value = "/sign-ylb/{id}")
    @Login
    public Response signYlb(@PathVariable Long id){
        // Delegates by record id and always answers with an empty success response if no exception
        // is thrown.
        signMyBankMerchantApplication.signYlb(new SignMyBankMerchantId(id));
        return ResponseUtils.sucessCamel();
    }

    @RequestMapping(value = "/send-captcha/{mobile}")
    public Response sendCaptcha(@PathVariable String mobile){
        // Carries no @Login, so a captcha can be requested for the path mobile number without a
        // session.
        signMyBankMerchantApplication.sendCaptcha(mobile);
        return ResponseUtils.sucessCamel();
    }




    /**
     * Rewrites the listed image properties on any object by name, using type 1 on commands before
     * they are written and type 0 on detail DTOs after reading. Properties are matched by name, so
     * adding an image field means adding a line here. A null object is skipped.
     */
    private void imgLocationConvert(Object dto, int imgConverType) {
        if (dto != null){
            String host = aliyunConfig.getOuterDomain();
            // The Aliyun outer domain is the default host; it is replaced by the FastDFS access
            // path only when the upload system is exactly "fastdfs".
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "certPhotoA");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "certPhotoB");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "licensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "prgPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "industryLicensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "shopPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "storeViewPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "storeCashierPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "personalPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "merchantAgreementPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "otherPhoto");
        }
    }
}
