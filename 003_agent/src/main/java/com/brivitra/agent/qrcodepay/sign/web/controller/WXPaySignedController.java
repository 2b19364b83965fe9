/*
 * Spring REST controller for the WeChat Pay signing data of a merchant, with three groups of
 * endpoints: lookup, submission and reject reason. Within each group the endpoints differ only in
 * URL and permission code, and each one delegates to a shared private helper. Lookup copies the
 * query DTO into a response and rewrites stored relative image paths as absolute URLs. Submission
 * first runs hand-written scene checks, then turns image URLs back into relative paths and picks a
 * validation group from validateFlag. On the final step it merges in the saved data, validates
 * again and passes a command to the application service.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.base.web.request.validate.DefaultValidateHints;
import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.WXPayMerchantValidateHintsFactory;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcodepay.sign.ddd.application.WXPayMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXPayMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.WxPayMerchantSignedRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.WXPayMerchantResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.validation.beanvalidation.SpringValidatorAdapter;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 微信签约 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/app/wx-signed")
public class WXPaySignedController {

    static final Logger LOGGER = LoggerFactory.getLogger(WXPaySignedController.class);

    /**
     * Read side, used by lookup, by the final-step merge in sumitInformation and by the
     * reject-reason query.
     */
    @Autowired
    private WXPayMerchantQuery wxPayMerchantQuery;

    /**
     * Write side; receives the assembled SubmitWXSignedInfoCommand once every check has passed.
     */
    @Autowired
    private WXPayMerchantApplication wxPayMerchantApplication;

    @Autowired
    private SpringValidatorAdapter springValidatorAdapter;

    /**
     * Together with aliyunConfig, this decides which host prefix imgLocationConvert adds or
     * strips.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;
    private WXPayMerchantValidateHintsFactory wxPayMerchantValidateHintsFactory;
    @PostConstruct
    public void init() {
        wxPayMerchantValidateHintsFactory = new WXPayMerchantValidateHintsFactory();
    }
    /**
     * 经销商搜索微信签约
     *
     * @param merchantId 商户id
     * @return Response
     */
    @RequestMapping(value = "/search-information-all/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("010201")
    public Response searchInformationAll(@PathVariable Long merchantId) {
        // All five search endpoints return the same data from searchInformation; only the path and
        // the @Permission code differ.
        return searchInformation(merchantId);
    }

    /**
     * 代理商搜索微信签约
     *
     * @param merchantId 商户id
     * @return Response
     */
    @RequestMapping(value = "/search-information-agent-its/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("010202")
    public Response searchInformationIts(@PathVariable Long merchantId) {
        return searchInformation(merchantId);
    }

    /**
     * 经销商搜索微信签约
     *
     * @param merchantId 商户id
     * @return Response
     */
    @RequestMapping(value = "/search-information-agent-self/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("010207")
    public Response searchInformationAgentSelf(@PathVariable Long merchantId) {
        return searchInformation(merchantId);
    }


    /**
     * 二级代理商搜索微信签约
     *
     * @param merchantId 商户id
     * @return Response
     */
    @RequestMapping(value = "/search-information-sub-agent-its/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("010203")
    public Response searchInformationSelf(@PathVariable Long merchantId) {
        return searchInformation(merchantId);
    }

    /**
     * 二级代理商搜索微信签约
     *
     * @param merchantId 商户id
     * @return Response
     */
    @RequestMapping(value = "/search-information-sub-agent-self/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("010208")
    public Response searchInformationSubAgentSelf(@PathVariable Long merchantId) {
        return searchInformation(merchantId);
    }


    /**
     * 查询微信签约信息
     *
     * @param merchantId 商户id
     * @return Response
     */
    private Response searchInformation(Long merchantId) {
        // A merchant with no signing record yields a success response with a null body rather than
        // a failure, so callers treat "not yet signed" as empty data.
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.queryByMerchantId(merchantId);
        if (dto == null) {
            return Response.success(null);
        }
        WXPayMerchantResponse res = new WXPayMerchantResponse();
        // Copies properties that share a name and have assignable types; DTO fields with no match
        // in WXPayMerchantResponse are dropped.
        BeanUtils.copyProperties(dto, res);
        // Type 0 adds the host, so a stored path like "group1/a.jpg" comes back as host + path.
        imgLocationConvert(res, 0);//图片相对路径转绝对路径
        return Response.success(res);
    }

    /**
     * dto 图片路径转换
     *
     * @param dto 微信签约信息
     * @param imgConverType 转换方式  0 对象的相对路径转绝对路径  1 绝对路径转相对路径
     */
    private void imgLocationConvert(Object dto, int imgConverType) {

        // A null object is a no-op, so callers need not check first.
        if (dto != null) {
            //图片域名
            String host = aliyunConfig.getOuterDomain();
            // Aliyun's outer domain is the default host; it is replaced only when the upload
            // system is exactly "fastdfs" (case-sensitive, and null-safe because the literal is on
            // the left).
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            //公众号/小程序截图
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"publicNumberScreenShot");
            //app截图
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"appScreenShot");
            //特殊资质
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"specialQualification");
            //营业执照扫描件
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"businessLicense");
            //组织机构代码证扫描件
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"organizationCodeScanningPart");
            //结算人证件复印件
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"photocopyOfCertificate");
            //结算人证件复印件背面
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"photocopyOfCertificateBack");
            //无法提供营业执照时的小微商户类目及相关证明材料
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"refundApply");
            //其他证明材料
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"photocopy");
            //补充材料
            ImgUrlConvertUtils.convert(imgConverType, host, dto,"others");
        }

    }
    /**
     * 经销商录入微信签约信息
     *
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    @RequestMapping(value = "/submit-information-all", method = RequestMethod.POST)
    @Login
    @Permission("010204")
    public Response submitInformationAll(@RequestBody @Validated WxPayMerchantSignedRequest request,
                                         BindingResult bindingResult) {
        // The manager id is read from ThreadContext, not from the request body, and is later set
        // on the command.
        Long managerId = ThreadContext.getManagerId();
        return sumitInformation(managerId, request, bindingResult);
    }

    /**
     * 代理商录入微信签约信息
     *
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    @RequestMapping(value = "/submit-information-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("010205")
    public Response submitInformationIts(@RequestBody @Validated WxPayMerchantSignedRequest request,
                                         BindingResult bindingResult) {
        // Like the search endpoints, the five submit endpoints differ only in path and permission
        // code.
        Long managerId = ThreadContext.getManagerId();
        return sumitInformation(managerId, request, bindingResult);
    }

    /**
     * 经销商录入微信签约信息
     *
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    @RequestMapping(value = "/submit-information-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("010209")
    public Response submitInformationAgentSelf(@RequestBody @Validated WxPayMerchantSignedRequest request,
                                         BindingResult bindingResult) {
        Long managerId = ThreadContext.getManagerId();
        return sumitInformation(managerId, request, bindingResult);
    }


    /**
     * 二级代理商录入微信签约信息
     *
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    @RequestMapping(value = "/submit-information-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("010206")
    public Response submitInformationSelf(@RequestBody @Validated WxPayMerchantSignedRequest request,
                                          BindingResult bindingResult) {
        Long managerId = ThreadContext.getManagerId();
        return sumitInformation(managerId, request, bindingResult);
    }


    /**
     * 二级代理商录入微信签约信息
     *
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    @RequestMapping(value = "/submit-information-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("010210")
    public Response submitInformationSubAgentSelf(@RequestBody @Validated WxPayMerchantSignedRequest request,
                                          BindingResult bindingResult) {
        Long managerId = ThreadContext.getManagerId();
        return sumitInformation(managerId, request, bindingResult);
    }

    /**
     * 提交微信签约信息
     *
     * @param managerId 管理员id
     * @param request 实体类
     * @param bindingResult 参数校验
     * @return Response
     */
    private Response sumitInformation(Long managerId, WxPayMerchantSignedRequest request, BindingResult bindingResult) {
        // The manual checks run only when validateFlag equals 1L (a Long comparison); any other
        // flag skips straight to path conversion and group validation.
        if (request.getValidateFlag().equals(1L)) {
            // bindingResult here holds the outcome of @Validated on the Default group; only the
            // first error's message is returned.
            if (bindingResult.hasErrors()) {
                return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
            }
            //如果线下场景未选中，则无需校验线下场景内容
            if (request.getOfflineScene() == 1 && request.getStoreAddress() == null) {
                // Example: offlineScene = 1 with storeAddress = null fails here; offlineScene = 0
                // skips the check whatever storeAddress holds.
                return Response.failure("", "线下场景选中后，门店地址不能为空");
            }
            //如果网站场景未选中，则无需校验网站场景内容
            if (request.getWebsiteScene() == 1 && request.getWebsite() == null) {
                return Response.failure("", "网站场景选中后，网站地址不能为空");
            }
            //如果APP场景开关未选中，则无需校验APP场景内容
            if (request.getAppScene() == 1) {
                //app未上线
                if (request.getAppOnline() == 0 && request.getAppScreenShot() == null) {
                    return Response.failure("", "app未上线选中后，app截图不能为空");
                } else if (request.getAppOnline() == 1 && request.getAppDownloadAddress() == null) {
                    return Response.failure("", "app上线选中后，app下载地址不能为空");
                }
            }
            //如果公众号小程序场景未选中，则无需校验公众号小程序场景内容
            if (request.getWxPublicNumberScene() == 1 && (request.getWxPublicNumberName() == null || request.getPublicNumberScreenShot() == null)) {
                // Both the name and the screenshot are needed, so missing either one fails.
                return Response.failure("", "公众号/小程序场景选中后，公众号/小程序名称与公众号/小程序截图不能为空");
            }
        }
        // Type 1 strips the host so relative paths are stored. It runs before validation and the
        // command copy, so both see relative paths.
        imgLocationConvert(request, 1);//dto图片绝对路径转相对路径
        // A fresh BindingResult discards the parameter-level errors, so only the group validation
        // below decides the outcome from here on.
        bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());

        // The factory maps validateFlag to a validation-hints class; the comparisons below rely on
        // class identity.
        Class hints = wxPayMerchantValidateHintsFactory.getValidateHints(request.getValidateFlag());
        Class[] hintses = new Class[1];
        // When the factory returns DefaultValidateHints, the single slot stays null instead of
        // holding that class.
        if (DefaultValidateHints.class != hints) {
            hintses[0] = hints;
        }
        //最后一步严格校验：合并已保存的信息后整体校验
        if (FinallyStepStrictHints.class == hints) {
            // The final step validates the union of saved and new data, so the earlier steps'
            // record must already exist.
            WXPayMerchantInfoDTO dto = wxPayMerchantQuery.queryByMerchantId(request.getMerchantId());
            if (dto == null) {
                return Response.failure("", "错误:第一步或第二步信息未提交");
            }
            WxPayMerchantSignedRequest finallyInfo = new WxPayMerchantSignedRequest();
            // Order matters: the saved DTO is copied first and the request is applied over it by
            // BeanFieldUtils, so the merged object is what gets validated and submitted.
            BeanUtils.copyProperties(dto, finallyInfo);
            BeanFieldUtils.copyProperties(request, finallyInfo);
            // From here on, request is the merged object, so validation and the command both use
            // the combined data.
            request = finallyInfo;
        }
        // The hintses array chosen above is passed as the validation groups.
        springValidatorAdapter.validate(request, bindingResult, hintses);
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        SubmitWXSignedInfoCommand command = new SubmitWXSignedInfoCommand();
        BeanUtils.copyProperties(request, command);
        // Set after the copy, so this value replaces any managerId that copyProperties took from
        // the request.
        command.setManagerId(managerId);
        // Reached only when every enabled check has passed, so an invalid submission never reaches
        // the application service.
        wxPayMerchantApplication.submitSignedInformation(command);

        return Response.success(null);
    }

    @RequestMapping("/get-reject-reson-agent-its/{merchantId}")
    @Login
    public Response getRejectResonAgentIts(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }

    @RequestMapping("/get-reject-reson-agent-self/{merchantId}")
    @Login
    public Response getRejectResonAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }
    @RequestMapping("/get-reject-reson-subAgent-its/{merchantId}")
    @Login
    public Response getRejectResonSubAgentIts(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }
    @RequestMapping("/get-reject-reson-subAgent-self/{merchantId}")
    @Login
    public Response getRejectResonSubAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }
    /**
     * 获取签约驳回原因
     *
     * @param merchantId 商户id
     * @return 驳回原因
     */
    private RejectReasonDto getRejectReason(Long merchantId) {
        // Only the first element is used, in whatever order this query returns the list.
        List<WXAuditMsgDTO> dtoList = wxPayMerchantQuery.searchWXAuditMsgByWXPayMerchantId(merchantId);
        RejectReasonDto dto = new RejectReasonDto();
        // With an empty list, the DTO goes back with its reason and time unset, still wrapped in a
        // success response by the callers.
        if (dtoList.size() > 0) {
            WXAuditMsgDTO msgDto = dtoList.get(0);
            dto.setRejectReason(msgDto.getMessage());
            dto.setRejectTime(msgDto.getCreateTime());
        }
        return dto;
    }
}
