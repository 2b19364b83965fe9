/*
 * Serves the HTTP endpoints of a step-by-step merchant signing flow. Each section (basic,
 * additional, ID card, billing, store images, material) has a save endpoint and a submit endpoint.
 * Both copy the request into a SaveMerchantSignedCondition and persist it through
 * MerchantSignedService, but submit endpoints may first run extra checks against the stored
 * record. The signed-info endpoint reads a merchant's record, converts the raw status codes of
 * five payment channels into display statuses and texts, and builds one menu entry per configured
 * component. Lookup endpoints return regions, business-content lists and bank names, and
 * verify-token reads a login record from Redis and hands the user and their components to the
 * session helpers. Every endpoint except verify-token requires @Login, and most also carry a
 * @Permissions code.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserLoginException;
import com.brivitra.agent.promote.ddd.query.AgentQuery;
import com.brivitra.agent.promote.ddd.query.ComponentQuery;
import com.brivitra.agent.promote.ddd.query.UserQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.LklPolyMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.MerchantSignedQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SysDictQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.common.SignedType;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SysDictItemDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.MerchantSignedService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.RegionService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedInfoCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.SaveMerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.MerchantSignedInfoDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.OpenMerchantNoDTO;
import com.brivitra.agent.qrcodepay.sign.web.common.AliSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.common.NewAppSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.request.MerchantSignedInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.RegionRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveAdditionalInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveBaseInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveBillingInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveIdCardInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveMeterialInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SaveStoreImgRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitAdditionalInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitBaseInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitBillingInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitIdCardInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitMeterialInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitStoreImgRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.UpdateOutMerchantNoRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.BankInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.BusinessContentResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.MerchantSignFetchBaseResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.MerchantSignedAdditionalInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.RegionAllResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.RegionResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.UploadFlieReponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.commons.response.UnderlineResponse;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.domain.shared.model.Sex;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every mapping below sits under the /merchant-signed prefix; extending BaseController supplies
 * the setComponents and setUser helpers that verify-token calls with the session.
 */
@RestController
@RequestMapping("/merchant-signed")
@Api(value = "一点进件", tags = "一点进件")
public class MerchantSignedController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignedController.class);

    /**
     * Backs the provinces, cities, area and region-all lookups.
     */
    private final RegionService regionService;

    /**
     * Does the reads and writes of the staged signing record; every save and submit endpoint ends
     * in a saveMerchantSigned call on it.
     */
    private final MerchantSignedService merchantSignedService;

    /**
     * Used only for the fuzzy bank-name search.
     */
    private final LklPolyMerchantDomainService lklPolyMerchantDomainService;

    /**
     * Supplies dictionary items by type, here the lakala_biz_content list.
     */
    private final SysDictQuery sysDictQuery;

    private final CategoryQuery categoryQuery;

    /**
     * Holds login records keyed by token; verify-token reads the value stored under the token it
     * is given.
     */
    private final StringRedisTemplate stringRedisTemplate;

    private final UserQuery userQuery;

    private UploadFileService uploadFileService;

    /**
     * Source of the per-channel status codes shown by signed-info.
     */
    private final MerchantSignedQuery merchantSignedQuery;

    /**
     * Provides the component list that signed-info turns into sign menus.
     */
    private final ComponentQuery componentQuery;

    /**
     * Gives the caller's agent level, which decides which status text signed-info returns.
     */
    private final AgentQuery agentQuery;

    /**
     * Spring constructor injection; each argument is stored in the field of the same name.
     */
    @Autowired
    public MerchantSignedController(RegionService regionService, MerchantSignedService merchantSignedService, LklPolyMerchantDomainService lklPolyMerchantDomainService,
                                    SysDictQuery sysDictQuery, CategoryQuery categoryQuery, StringRedisTemplate stringRedisTemplate, UserQuery userQuery,
                                    UploadFileService uploadFileService, MerchantSignedQuery merchantSignedQuery, ComponentQuery componentQuery, AgentQuery agentQuery) {
        this.regionService = regionService;
        this.merchantSignedService = merchantSignedService;
        this.lklPolyMerchantDomainService = lklPolyMerchantDomainService;
        this.sysDictQuery = sysDictQuery;
        this.categoryQuery = categoryQuery;
        this.stringRedisTemplate = stringRedisTemplate;
        this.userQuery = userQuery;
        this.uploadFileService = uploadFileService;
        this.merchantSignedQuery = merchantSignedQuery;
        this.componentQuery = componentQuery;
        this.agentQuery = agentQuery;
    }

    /**
     * Reads the staged record through merchantSignedInfo and copies the same-named properties into
     * the basic-section response, so only fields that exist on MerchantSignFetchBaseResponse reach
     * the caller.
     */
    @Login
    @Permissions("611003")
    @RequestMapping(value = "/fetch-basic", produces = {"application/json"}, method = RequestMethod.POST)
    public Response fetchBasic(@RequestBody MerchantSignedInfoRequest request) {
        MerchantSignedInfoCondition condition = new MerchantSignedInfoCondition();
        BeanUtils.convertBean(request, condition);

        MerchantSignedInfoDTO dto = merchantSignedInfo(request);

        MerchantSignFetchBaseResponse response = new MerchantSignFetchBaseResponse();
        BeanUtils.convertBean(dto, response);
        return ResponseUtils.success(response);
    }

    @Login
    @Permissions("611004")
    @RequestMapping(value = "/save-basic", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveBase(@Validated @RequestBody SaveBaseInfoRequest request, BindingResult bindingResult) {
        // Because a BindingResult parameter follows the validated body, Spring hands constraint
        // violations to the method instead of throwing; only the first error's message is
        // reported, as a BaseException with code 100, the code every validation failure here uses.
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // A draft save: unlike submit-basic it skips the mobile-number pattern, so drafts are not
        // held to that format.
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Same persistence as save-basic, but only after bean validation and the contact mobile
     * pattern both pass.
     */
    @Login
    @Permissions("611005")
    @RequestMapping(value = "/submit-basic", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitBase(@Validated @RequestBody SubmitBaseInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        //验证手机号
        if (!request.getContactMobile().matches("[1][3-9]\\d{9}$")) {
            throw new BaseException("100", "手机号格式不正确");
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Same lookup as fetch-basic, copied into the additional-section response shape instead.
     */
    @Login
    @Permissions("611006")
    @RequestMapping(value = "/fetch-additional", produces = {"application/json"}, method = RequestMethod.POST)
    public Response fetchAdditional(@RequestBody MerchantSignedInfoRequest request) {
        MerchantSignedInfoCondition condition = new MerchantSignedInfoCondition();
        BeanUtils.convertBean(request, condition);

        MerchantSignedInfoDTO dto = merchantSignedInfo(request);

        MerchantSignedAdditionalInfoResponse response = new MerchantSignedAdditionalInfoResponse();
        BeanUtils.convertBean(dto, response);
        return ResponseUtils.success(response);
    }

    /**
     * Persists the additional section as a draft, with no submit step.
     */
    @Login
    @Permissions("611007")
    @RequestMapping(value = "/save-additional", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveAdditional(@RequestBody SaveAdditionalInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * The only submit endpoint that calls submitMerchantSigned; every other submit endpoint only
     * saves.
     */
    @Login
    @Permissions("611008")
    @RequestMapping(value = "/submit-additional", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitAdditional(@Validated @RequestBody SubmitAdditionalInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        // The save runs first so this request's fields are persisted before submission is
        // requested; both calls receive the same condition object.
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        merchantSignedService.submitMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Draft save of the ID card section; the expiry and handheld-photo rules are applied only by
     * submit-idCard.
     */
    @Login
    @Permissions("611009")
    @RequestMapping(value = "/save-idCard", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveIdCard(@Validated @RequestBody SaveIdCardInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Submits the ID card section after bean validation and the rules in checkSubmitIdCard.
     */
    @Login
    @Permissions("611010")
    @RequestMapping(value = "/submit-idCard", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitIdCard(@Validated @RequestBody SubmitIdCardInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // Must run before the save: any rule failure throws, so nothing from this request is
        // persisted.
        checkSubmitIdCard(request);
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    @Login
    @Permissions("611011")
    @RequestMapping(value = "/save-billing", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveBilling(@Validated @RequestBody SaveBillingInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Submits the billing section after bean validation and the merchant-type rules in
     * checkSubmitBilling.
     */
    @Login
    @Permissions("611012")
    @RequestMapping(value = "/submit-billing", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitBilling(@Validated @RequestBody SubmitBillingInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // Runs before the save, so a rejected request leaves the stored record untouched.
        checkSubmitBilling(request);
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Draft save of the store images, with bean validation only.
     */
    @Login
    @Permissions("611013")
    @RequestMapping(value = "/save-store", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveStore(@Validated @RequestBody SaveStoreImgRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Adds no checks beyond bean validation; it persists exactly as save-store does.
     */
    @Login
    @Permissions("611014")
    @RequestMapping(value = "/submit-store", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitStore(@Validated @RequestBody SubmitStoreImgRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Draft save of the licence and material section; the term and organization-code rules are
     * left to submit-material.
     */
    @Login
    @Permissions("611015")
    @RequestMapping(value = "/save-material", produces = {"application/json"}, method = RequestMethod.POST)
    public Response saveMeterialInfo(@Validated @RequestBody SaveMeterialInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Submits the material section after bean validation and checkSubmitMaterial.
     */
    @Login
    @Permissions("611016")
    @RequestMapping(value = "/submit-material", produces = {"application/json"}, method = RequestMethod.POST)
    public Response submitMeterialInfo(@Validated @RequestBody SubmitMeterialInfoRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Runs before conversion because checkSubmitMaterial may copy licence values into the
        // organization-code fields of the request, and only after that are they copied into the
        // condition.
        checkSubmitMaterial(request);

        SaveMerchantSignedCondition saveMerchantSignedCondition = new SaveMerchantSignedCondition();
        BeanUtils.convertBean(request, saveMerchantSignedCondition);
        merchantSignedService.saveMerchantSigned(saveMerchantSignedCondition);
        return ResponseUtils.success();
    }

    /**
     * Reads the logged-in user from the session key session.user, resolves its agent, and picks
     * the status-text scope: 1 for the SERVICE level, -1 for any other level.
     */
    @RequestMapping(value = "/signed-info", method = RequestMethod.POST)
    @Permissions("611017")
    @Login
    public Response signedInfo(@RequestBody MerchantSignedInfoRequest request, HttpSession session) {
        UserLoginInfoResponse user = (UserLoginInfoResponse) session.getAttribute("session.user");
        // A missing session user and a user without an agent id fail with the same message.
        if (user == null || user.getAgentId() == null) {
            throw new BaseException("100", "登录人信息不存在");
        } else {
            AgentDetailDTO agentDetailDTO = agentQuery.getAgentDetailByAgentIdForAll(user.getAgentId());
            if (agentDetailDTO == null) {
                throw new BaseException("100", "运营商信息不存在");
            }
            // The merchant id is checked after the agent lookup, so a missing agent is reported
            // ahead of a missing id.
            Long id = request.getMerchantId();
            if (id == null) {
                throw new BaseException("100", "商户ID为空");
            }
            //10级运营商使用highname状态文案
            if (agentDetailDTO.getLevel().equals(Level.SERVICE.value)) {
                return info(id, 1);
            }
            return info(id, -1);
        }
    }


    /**
     * Builds the signed-info payload; when no record exists, a successful response with no data is
     * returned rather than an error.
     */
    private Response info(Long id, int queryScope) {
        MerchantSignedDTO dto = merchantSignedQuery.queryMerchantSignedInfo(id);
        if (dto != null) {
            // Status conversion must happen before the menus are built, because getSignMenu copies
            // the converted status and text fields from the dto.
            setStatusText(dto, queryScope);
            List<ComponentInfoDTO> mobilepayMenu = componentQuery.findMobilepayMenu();
            List<MerchantSignedDTO.SignMenu> signMenus = new ArrayList<>();
            // One menu per component, in the order the query returns; components whose code
            // getSignMenu does not recognise still yield a menu, just without type or status.
            mobilepayMenu.forEach(ele -> {
                MerchantSignedDTO.SignMenu menu = getSignMenu(dto, ele);
                signMenus.add(menu);
            });
            dto.setSignMenus(signMenus);
        }

        // dto may be null at this point; ResponseUtils.success wraps it either way.
        return ResponseUtils.success(dto);
    }


    /**
     * 设置新的状态映射
     *
     * @param dto
     */
    private void setStatusText(MerchantSignedDTO dto, int queryScope) {
        /**
         * 微信，拉卡拉，支付宝、翼支付、网商
         */
        AliSignedStatus ali = newAlipayConvertStatus(dto.getAlipaySigned());
        // Alipay converts to AliSignedStatus while the other four use NewAppSignedStatus; both
        // expose value, name and highname. If any converter throws IllegalArgumentException, the
        // whole signed-info request fails.
        NewAppSignedStatus wx = newWxConvertStatus(dto.getWxSigned());
        NewAppSignedStatus best = newBestpayConvertStatus(dto.getBestSigned());
        NewAppSignedStatus lkl = lklConvertStatus(dto.getLklSigned());
        NewAppSignedStatus mybank = myBankConvertStatus(dto.getMybankSigned());

        // The raw codes are overwritten in place, so after this call the dto carries the converted
        // values, not the stored codes.
        dto.setAlipaySigned(ali.value);
        dto.setWxSigned(wx.value);
        dto.setBestSigned(best.value);
        dto.setLklSigned(lkl.value);
        dto.setMybankSigned(mybank.value);
        // Scope 1 picks highname for all five channels; every other value, including the -1 passed
        // for non-service agents, picks name.
        if (queryScope == 1) {
            dto.setAlipaySignedText(ali.highname);
            dto.setWxSignedText(wx.highname);
            dto.setBestSignedText(best.highname);
            dto.setLklSignedText(lkl.highname);
            dto.setMybankSignedText(mybank.highname);
        } else {
            dto.setAlipaySignedText(ali.name);
            dto.setWxSignedText(wx.name);
            dto.setBestSignedText(best.name);
            dto.setLklSignedText(lkl.name);
            dto.setMybankSignedText(mybank.name);
        }
    }

    /**
     * 文件上传
     *
     * @param file    文件
     * @param comment 备注
     * @return ResponseUtils
     */
    @RequestMapping("/upload-file")
    @ResponseBody
    @Login
    public Response uploadSignFile(MultipartFile file, String comment) {
        // Uploads the multipart file under its extension and returns the caller's comment together
        // with the image id and links the upload service reports.
        UploadFlieReponse uploadFlieReponse = new UploadFlieReponse();
        try {
            // The extension is everything after the last dot: photo.final.jpg gives jpg; a name
            // with no dot has lastIndexOf -1, so the start index becomes 0 and the whole name is
            // used.
            String suffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
            UploadFlie uploadFlie = uploadFileService.upload(file.getInputStream(), suffix);
            uploadFlieReponse.setAliImageId(uploadFlie.getAliImageId());
            uploadFlieReponse.setComment(comment);
            uploadFlieReponse.setLink(uploadFlie.getLink());
            uploadFlieReponse.setPreviewLink(uploadFlie.getPreviewLink());
        } catch (IOException ioException) {
            // An IOException while reading the upload is replaced by UploadFileException, so
            // callers see the upload error type.
            throw new UploadFileException();
        }
        return ResponseUtils.success(uploadFlieReponse);
    }

    @Login
    @RequestMapping(value = "/provinces", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "查询省份名称及编码", notes = "查询省份名称及编码")
    public UnderlineResponse<List<RegionResponse>> provincesName() {
        // Uses a fixed parent code instead of a request value; cities and area pass the caller's
        // code to the same region helper.
        List<RegionResponse> dataList = region("100000000");
        return (UnderlineResponse<List<RegionResponse>>) ResponseUtils.success(dataList);
    }

    @Login
    @RequestMapping(value = "/cities", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "查询城市名称及编码", notes = "查询城市名称及编码")
    public UnderlineResponse<List<RegionResponse>> citiesName(@Validated @RequestBody RegionRequest request, BindingResult bindingResult) {
        // Same first-error handling as the signing endpoints, applied to the region code request.
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // cities and area share this lookup and differ only in path, so the result depends
        // entirely on the code sent.
        List<RegionResponse> dataList = region(request.getCode());
        return (UnderlineResponse<List<RegionResponse>>) ResponseUtils.success(dataList);
    }

    @Login
    @RequestMapping(value = "/area", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "查询区县名称及编码", notes = "查询区县名称及编码")
    public UnderlineResponse<List<RegionResponse>> areaName(@Validated @RequestBody RegionRequest request, BindingResult bindingResult) {
        // Identical to the cities endpoint apart from its mapping.
        if (bindingResult.hasErrors()) {
            throw new BaseException("100", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        List<RegionResponse> dataList = region(request.getCode());
        return (UnderlineResponse<List<RegionResponse>>) ResponseUtils.success(dataList);
    }


    /**
     * Shared by provinces, cities and area: fetches the region rows for the code and copies them
     * by property name into RegionResponse objects.
     */
    private List<RegionResponse> region(String code) {
        List<RegionDTO> list = regionService.selectRegionCode(code);
        List<RegionResponse> dataList = BeanUtils.convertCollection(list, RegionResponse.class);
        return dataList;
    }

    @Login
    @RequestMapping(value = "/region-all", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "查询所有省市区", notes = "查询所有省市区")
    public UnderlineResponse<List<RegionAllResponse>> regionAll() {
        // Returns the whole region set in one call, with no code filter.
        List<RegionAllDTO> list = regionService.queryRegionAll();
        List<RegionAllResponse> dataList = BeanUtils.convertCollection(list, RegionAllResponse.class);
        return (UnderlineResponse<List<RegionAllResponse>>) ResponseUtils.success(dataList);
    }

    /**
     * 拉卡拉经营内容lakala_biz_content
     *
     * @return
     */
    @Login
    @RequestMapping(value = "/lkl-business-content", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "拉卡拉商户经营内容", notes = "拉卡拉商户经营内容")
    public UnderlineResponse<List<BusinessContentResponse>> lklBusinessContent() {
        // Each dictionary item becomes a value/label pair, its code as value and its name as
        // label.
        List<SysDictItemDTO> list = sysDictQuery.queryListByType("lakala_biz_content");
        List<BusinessContentResponse> respList = BeanUtils.convertCollection(list, BusinessContentResponse.class, (dto, resp) -> {
            resp.setValue(dto.getCode());
            resp.setLabel(dto.getName());
        });
        return (UnderlineResponse<List<BusinessContentResponse>>) ResponseUtils.success(respList);
    }


    /**
     * 网商银行经营内容
     *
     * @return
     */
    @Login
    @RequestMapping(value = "/mybank-business-content", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "网商经营内容", notes = "网商经营内容")
    public UnderlineResponse<List<BusinessContentResponse>> myBankBizContentList() {
        // Categories are filtered by the MYBANK signed type; here the category's value becomes the
        // value, unlike the Lakala list, which uses the item code.
        List<CategoryDTO> list = categoryQuery.queryWithFullList(SignedType.MYBANK.value);
        List<BusinessContentResponse> respList = BeanUtils.convertCollection(list, BusinessContentResponse.class, (dto, resp) -> {
            resp.setValue(dto.getValue());
            resp.setLabel(dto.getName());
        });
        return (UnderlineResponse<List<BusinessContentResponse>>) ResponseUtils.success(respList);
    }


    @RequestMapping(value = "/verify-token", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "验证token", notes = "验证token")
    public Response verifyToken(@RequestBody @RequestParam(value = "token") String token, HttpSession session) {
        // The token itself is the Redis key; a missing or empty stored value is rejected as a
        // wrong or expired token.
        String userToken = stringRedisTemplate.opsForValue().get(token);
        if (userToken == null || userToken.length() < 1) {
            throw new UserLoginException("token错误或已失效!");
        }
        // The stored value is parsed as JSON, and only its username property is used to look up
        // the user.
        JSONObject json = JSON.parseObject(userToken);
        UserLoginInfoDTO userLoginInfoDto = userQuery.selectLoginUserInfo(json.getString("username"));
        if (userLoginInfoDto == null) {
            throw new UserLoginException("无法获取用户信息！");
        }
        UserLoginInfoResponse userLoginInfo = new UserLoginInfoResponse();
        // Besides the property copy, the lambda fills the sex text from the stored sex value and
        // stamps the current time.
        BeanUtils.convertBean(userLoginInfoDto, userLoginInfo, (dto, userInfo) -> {
            userInfo.setSexText(Sex.getSex(Byte.valueOf(dto.getSex())).name);
            userInfo.setTheCurrentTime(new Date());
        });
        //获取用户权限
        List<UserComponentDTO> userComponentDtoList = userQuery.selectUserComponentListForPc(userLoginInfo.getUserId());
        // Only the first component flagged isIndex == 1 sets the user's state; the break skips any
        // later flagged ones, and if none is flagged the state stays as copied.
        for (UserComponentDTO component : userComponentDtoList) {
            if (component.getIsIndex() == 1) {
                userLoginInfo.setState(component.getState());
                break;
            }
        }
        // The full component list and then the user object are handed to the inherited session
        // helpers.
        setComponents(session, userComponentDtoList);
        setUser(session, userLoginInfo);
        return ResponseUtils.success();
    }

    @Login
    @RequestMapping(value = "/search-bank-list", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "模糊查询银行信息", notes = "模糊查询银行信息")
    public UnderlineResponse<List<BankInfoResponse>> searchBankInfo(@RequestBody @RequestParam(value = "bankName") String bankName) {
        // Delegates the fuzzy match on bankName to the Lakala domain service and copies each
        // result into BankInfoResponse.
        List<LklBankInfoDTO> list = lklPolyMerchantDomainService.searchBankInfo(bankName);
        List<BankInfoResponse> dataList = BeanUtils.convertCollection(list, BankInfoResponse.class);
        return (UnderlineResponse<List<BankInfoResponse>>) ResponseUtils.success(dataList);
    }

    /**
     * Shared by both fetch endpoints: the request's matching properties form the condition passed
     * to merchantSignedService.merchantSignedInfo.
     */
    private MerchantSignedInfoDTO merchantSignedInfo(MerchantSignedInfoRequest request) {
        MerchantSignedInfoCondition condition = new MerchantSignedInfoCondition();
        BeanUtils.convertBean(request, condition);
        return merchantSignedService.merchantSignedInfo(condition);
    }

    @RequestMapping(value = "/update-out-merchant-no", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "新增/修改外部商户号", notes = "新增/修改外部商户号接口")
    @ResponseBody
    @Permissions("601010")
    @Login
    public Response updateOutMerchantNo(UpdateOutMerchantNoRequest updateOutMerchantNoRequest) {
        // With no @RequestBody, the request object is bound from request parameters; merchant id
        // and outer merchant number are passed straight to the service.
        merchantSignedService.updateOutMerchantNo(updateOutMerchantNoRequest.getMerchantId(), updateOutMerchantNoRequest.getOutMerchantNo());
        return ResponseUtils.success();
    }


    @RequestMapping(value = "/info-out-merchant-no", produces = {"application/json"}, method = RequestMethod.POST)
    @ApiOperation(value = "通过商户id查询外部商户号", notes = "通过商户id查询外部商户号接口")
    @ResponseBody
    @Permissions("601011")
    @Login
    public Response outMerchantNoByMerchantId(Long merchantId) {
        // merchantId is bound from a request parameter, and whatever the service returns is
        // wrapped as the response data without a null check.
        OpenMerchantNoDTO openMerchantNoDTO = merchantSignedService.outMerchantNoByMerchantId(merchantId);
        return ResponseUtils.success(openMerchantNoDTO);
    }


    /**
     * Loads the stored record for the merchant named in the request, then enforces the ID-card
     * rules that depend on it.
     */
    private void checkSubmitIdCard(SubmitIdCardInfoRequest request) {
        MerchantSignedInfoCondition condition = new MerchantSignedInfoCondition();
        BeanUtils.convertBean(request, condition);
        MerchantSignedInfoDTO merchantSignedInfoDTO = merchantSignedService.merchantSignedInfo(condition);
        // Without a stored record the merchant type can't be read, so the check stops here.
        if (merchantSignedInfoDTO == null) {
            throw new BaseException("100", "结算信息保存时资料库信息异常");
        }

        //身份证非长期时须填写到期时间
        if (request.getCertificateIsLong().equals((byte) 0) && StringUtils.isBlank(request.getCertificateEnd())) {
            throw new BaseException("100", "有效到期时间未正确填写");
        }

        //法人手持身份证
        if (merchantSignedInfoDTO.getMerchantType().equals(MerchantType.ENTERPRISE.code) || merchantSignedInfoDTO.getMerchantType().equals(MerchantType.INDIVIDUAL.code)) {
            if (request.getPersonalPhotoImg() == null) {
                throw new BaseException("100", "法人手持身份证照片为空");
            }
        }
    }

    /**
     * Same stored-record lookup as checkSubmitIdCard; the bank card rules that follow depend on
     * the stored merchant type.
     */
    private void checkSubmitBilling(SubmitBillingInfoRequest request) {
        MerchantSignedInfoCondition condition = new MerchantSignedInfoCondition();
        BeanUtils.convertBean(request, condition);
        MerchantSignedInfoDTO merchantSignedInfoDTO = merchantSignedService.merchantSignedInfo(condition);
        if (merchantSignedInfoDTO == null) {
            throw new BaseException("100", "结算信息保存时资料库信息异常");
        }
        //企业或个体
        if (MerchantType.ENTERPRISE.code.equals(merchantSignedInfoDTO.getMerchantType()) ||
                MerchantType.INDIVIDUAL.code.equals(merchantSignedInfoDTO.getMerchantType())) {
            // For enterprise and individual merchants, both the card front image and the clearing
            // bank number must be non-null; other merchant types need neither.
            if (request.getBankCardFront() == null) {
                throw new BaseException("100", "银行卡正面照片为空");
            }
            if (request.getBankClearNo() == null) {
                throw new BaseException("100", "清算行号为空");
            }
        }
    }


    /**
     * Validates the business licence fields and, for an 18-character registration number, fills
     * the organization-code fields on the request itself, which the caller then converts.
     */
    private void checkSubmitMaterial(SubmitMeterialInfoRequest request) {
        //营业执照是否长期
        if (request.getBusinessTermIsLong().equals((byte) 0) && StringUtils.isBlank(request.getBusinessTermEnd())) {
            throw new BaseException("100", "营业到期时间未正确填写");
        }

        //营业执照号码小于18位时（营业执照和组织机构代码不统一），须填写组织机构代码信息
        //营业执照号码等于18位时（营业执照和组织机构代码统一时），营业执照信息同组织机构代码信息
        if (request.getBusinessRegisteredNumber().length() < 18) {
            if (StringUtils.isBlank(request.getOrganizationCodeValidityPeriodImg())) {
                throw new BaseException("100", "组织机构代码证照片未正确填写");
            }
            if (StringUtils.isBlank(request.getOrganizationCode())) {
                throw new BaseException("100", "组织机构代码未正确填写");
            }
            // This null check must come before the equals on the same flag below, which would
            // otherwise throw on a missing flag.
            if (request.getOrganizationCodeValidityPeriodIsLong() == null) {
                throw new BaseException("100", "组织机构是否长期有效正确填写");
            }
            if (StringUtils.isBlank(request.getOrganizationCodeValidityPeriodBegin())) {
                throw new BaseException("100", "组织机构起始时间未正确填写");
            }
            if (request.getOrganizationCodeValidityPeriodIsLong().equals((byte) 0)
                    && StringUtils.isBlank(request.getOrganizationCodeValidityPeriodEnd())) {
                throw new BaseException("100", "组织机构到期时间未正确填写");
            }
        } else if (request.getBusinessRegisteredNumber().length() == 18) {
            // These setters change the request before submitMeterialInfo converts it, which is how
            // the copied values reach the saved condition.
            request.setOrganizationCodeValidityPeriodImg(request.getBusinessLicenseImg());
            request.setOrganizationCode(request.getBusinessRegisteredNumber());
        }
    }


    /**
     * 微信转换
     *
     * @param status
     * @return
     */
    private NewAppSignedStatus newWxConvertStatus(Integer status) {

        // The Integer is narrowed with byteValue, so it must be non-null and only its low 8 bits
        // count (300 becomes 44); the matching SignedStatus is then mapped to the shared app
        // status.
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        //未开通
        if (signedStatus.value.byteValue() == 0) {
            return NewAppSignedStatus.NO_OPEN;
        }
        // AUDITING and TP_AUDITING both collapse into one AUDITING status; any constant not listed
        // throws, which aborts the signed-info request.
        switch (signedStatus) {
            //待审核
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            //审核中
            case AUDITING:
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;
            //已签约
            case SIGNED:
                return NewAppSignedStatus.SIGNED;
            //签约失败
            case NOT_PASSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("微信支付签约非法status:" + status);
        }
    }

    /**
     * 支付宝转换
     *
     * @param status
     * @return
     */
    private AliSignedStatus newAlipayConvertStatus(Integer status) {
        // Alipay keeps its own status set, so the result is an AliSignedStatus; code 0 yields
        // NO_STATUS before the switch is reached.
        AliPayMerchant.SignStatus signedStatus = AliPayMerchant.SignStatus.getByCode(status.byteValue());
        if (signedStatus.getCode() == 0 || signedStatus.getCode() == null) {
            return AliSignedStatus.NO_STATUS;
        }
        // Each listed constant maps to the AliSignedStatus of the same name; any other throws
        // IllegalArgumentException with the raw code in the message.
        switch (signedStatus) {
            //应用已开通
            case APPLICATION_OPENED:
                return AliSignedStatus.APPLICATION_OPENED;
            //应用已提交
            case APPLICATION_SUBMIT:
                return AliSignedStatus.APPLICATION_SUBMIT;
            //应用入驻成功
            case APPLICATION_SUCCESS:
                return AliSignedStatus.APPLICATION_SUCCESS;
            //应用入驻失败
            case APPLICATION_FAILURE:
                return AliSignedStatus.APPLICATION_FAILURE;
            //商户授权成功
            case AUTHORIZATION_SUCCESS:
                return AliSignedStatus.AUTHORIZATION_SUCCESS;
            //商户授权失败
            case AUTHORIZATION_FAILURE:
                return AliSignedStatus.AUTHORIZATION_FAILURE;
            default:
                throw new IllegalArgumentException("支付宝支付签约非法status:" + status);
        }
    }

    /**
     * 翼支付转换
     *
     * @param status
     * @return
     */
    private NewAppSignedStatus newBestpayConvertStatus(Integer status) {
        // Follows the WeChat converter case for case: 0 gives NO_OPEN and both audit states give
        // AUDITING; only the error message differs.
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        //未开通
        if (signedStatus.value.byteValue() == 0) {
            return NewAppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            //待审核
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            //审核中
            case AUDITING:
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;
            //已签约
            case SIGNED:
                return NewAppSignedStatus.SIGNED;
            //签约失败
            case NOT_PASSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("翼支付签约非法status:" + status);
        }
    }

    /**
     * 拉卡拉转换
     *
     * @param status
     * @return
     */
    private NewAppSignedStatus lklConvertStatus(Integer status) {
        // Lakala has an explicit NOT_OPENED constant, so there is no separate zero check; agent
        // review maps to WAIT_REVIEW and both Lakala audit states to AUDITING.
        LklPolyMerchant.SignStatus signedStatus = LklPolyMerchant.SignStatus.getByValue(status.byteValue());
        switch (signedStatus) {
            //未开通
            case NOT_OPENED:
                return NewAppSignedStatus.NO_OPEN;
            //代理商审核中
            case AGENT_AUDITING:
                return NewAppSignedStatus.WAIT_REVIEW;
            //拉卡拉审核中
            case AUDITING:
            case THIRD_AUDITING:
                return NewAppSignedStatus.AUDITING;
            //拉卡拉审核通过
            case APPROVED:
                return NewAppSignedStatus.SIGNED;
            //拉卡拉拒绝
            case REFUSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("拉卡拉签约非法status:" + status);
        }
    }

    /**
     * Like the Lakala converter, except that three audit states, WX_AUDITING among them, fold into
     * AUDITING; the status must be non-null for byteValue.
     */
    private NewAppSignedStatus myBankConvertStatus(Integer status) {
        SignMyBankMerchant.SignStatus signedStatus = SignMyBankMerchant.SignStatus.getByValue(status.byteValue());
        switch (signedStatus) {
            //未开通
            case NOT_OPENED:
                return NewAppSignedStatus.NO_OPEN;
            //代理商审核中
            case AGENT_AUDITING:
                return NewAppSignedStatus.WAIT_REVIEW;
            //网商审核中
            case AUDITING:
            case THIRD_AUDITING:
            case WX_AUDITING:
                return NewAppSignedStatus.AUDITING;
            //网商审核通过
            case APPROVED:
                return NewAppSignedStatus.SIGNED;
            //网商拒绝
            case REFUSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("网商银行签约非法status:" + status);
        }
    }

    /**
     * Copies sort, name and description from the component, then picks the channel by component
     * code: 010101 sets type 4 with the WeChat fields, 010102 type 1 with Bestpay, 010103 type 3
     * with Alipay, 010104 type 2 with Lakala, 010105 type 5 with MyBank.
     */
    private MerchantSignedDTO.SignMenu getSignMenu(MerchantSignedDTO dto, ComponentInfoDTO ele) {
        MerchantSignedDTO.SignMenu menu = new MerchantSignedDTO.SignMenu();
        menu.setMenuSort(ele.getMenuSort());
        menu.setMenuText(ele.getName());
        menu.setSignText(ele.getDescription());
        switch (ele.getCode()) {
            case "010101":
                menu.setType(4);
                menu.setSignStatus(dto.getWxSigned());
                menu.setSignStatusText(dto.getWxSignedText());
                break;
            case "010102":
                menu.setType(1);
                menu.setSignStatus(dto.getBestSigned());
                menu.setSignStatusText(dto.getBestSignedText());
                break;
            case "010103":
                menu.setType(3);
                menu.setSignStatus(dto.getAlipaySigned());
                menu.setSignStatusText(dto.getAlipaySignedText());
                break;
            case "010104":
                menu.setType(2);
                menu.setSignStatus(dto.getLklSigned());
                menu.setSignStatusText(dto.getLklSignedText());
                break;
            case "010105":
                menu.setType(5);
                menu.setSignStatus(dto.getMybankSigned());
                menu.setSignStatusText(dto.getMybankSignedText());
                break;
            // An unrecognised code leaves type, status and status text unset on the menu, which is
            // still returned.
            default:
                break;
        }
        return menu;
    }
}
