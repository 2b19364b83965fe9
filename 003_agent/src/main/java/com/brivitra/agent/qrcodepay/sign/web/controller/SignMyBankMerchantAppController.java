/*
 * Exposes POST-only endpoints under /app/mybank-sign for a multi-step merchant sign-up form. Each
 * call goes either to the sign application service for writes and external calls, or to the
 * read-side query for detail and reject-reason lookups. Several URL variants per operation
 * delegate to one shared private helper, so within an operation they behave identically and differ
 * only in path. Image fields on third-step data pass through imgLocationConvert with type 1 before
 * a command leaves the controller. The detail read runs the same fields through it with type 0 on
 * the way out.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMyBankMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignMyBankMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.SignMyBankMerchantAppRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.SignMyBankMerchantRejectReponse;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.Response;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * App 网商进件相关的操作
 */
@RestController
@RequestMapping(value = "/app/mybank-sign", method = RequestMethod.POST, produces = "application/json")
@Api(value = "网商进件", tags = "网商进件", description = "网商进件相关接口")
public class SignMyBankMerchantAppController {

    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantAppController.class);

    /**
     * signMyBankMerchantApplication carries every write and external submission below, while
     * signMyBankMerchantQuery serves the detail and reject-reason reads.
     */
    @Autowired
    private SignMyBankMerchantApplication signMyBankMerchantApplication;

    @Autowired
    private SignMyBankMerchantQuery signMyBankMerchantQuery;

    /**
     * Together with aliyunConfig, read only by imgLocationConvert to choose the host used for
     * every image field.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;


    /**
     * 网商进件
     */
    @RequestMapping(value = "/submit-information-agent-its")
    @Login
    @ApiOperation(value = "进件 -- 运营商高级")
    public Response submitSignInformationAgentIts(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        // managerId is taken from the thread context on every submit, but submitSignInformation
        // only forwards it on step 31, to submitToMyBankByMerchantId.
        Long managerId = ThreadContext.getManagerId();
        return Response.success(submitSignInformation(managerId, request));
    }


    /**
     * 网商进件
     */
    @RequestMapping(value = "/submit-information-agent-self")
    @Login
    public Response submitSignInformationAgentSelf(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();
        return Response.success(submitSignInformation(managerId, request));
    }

    /**
     * 网商进件
     */
    @RequestMapping(value = "/submit-information-sub-agent-its")
    @Login
    public Response submitSignInformationSubAgentIts(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();
        return Response.success(submitSignInformation(managerId, request));
    }


    /**
     * 网商进件
     */
    @RequestMapping(value = "/submit-information-sub-agent-self")
    @Login
    public Response submitSignInformationSubAgentSelf(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();
        return Response.success(submitSignInformation(managerId, request));
    }

    /**
     * Dispatches one form step by request.getStep(): 10 and 11 save the first page, 20 and 21 the
     * second, 30 the third, and 31 saves the third page and then finalises. Only step 31 replaces
     * the default result with what the application returns; every other step yields
     * MyBankMerchantResult(true, ""). Any other code, for example 40, ends in
     * IllegalStateException, and a null step fails when the switch unboxes it.
     */
    private MyBankMerchantResult submitSignInformation(Long managerId, SignMyBankMerchantAppRequest request) {
        Integer step = request.getStep();
        MyBankMerchantResult myBankMerchantResult = new MyBankMerchantResult(true, "");
        SubmitMyBankCommand command = new SubmitMyBankCommand();
        BeanUtils.copyProperties(request, command);
        switch (step) {
            case 10:
            case 11:
                SubmitMyBankFirstStepCommand firstStep = new SubmitMyBankFirstStepCommand();
                // Id and merchantId are set before copyProperties, so if the step object has
                // same-named properties, their values, nulls included, overwrite these.
                firstStep.setId(request.getId());
                firstStep.setMerchantId(request.getMerchantId());
                // Spring BeanUtils rejects a null source, so a step 10 or 11 request must carry
                // firstStep, just as 20/21 need secondStep and 30/31 need thirdStep.
                BeanUtils.copyProperties(request.getFirstStep(), firstStep);
                signMyBankMerchantApplication.submitFirstStep(firstStep);
                break;
            case 20:
            case 21:
                SubmitMyBankSecondStepCommand secondStep = new SubmitMyBankSecondStepCommand();
                secondStep.setId(request.getId());
                secondStep.setMerchantId(request.getMerchantId());
                BeanUtils.copyProperties(request.getSecondStep(), secondStep);
                signMyBankMerchantApplication.submitSecondStep(secondStep);
                break;
            case 30:
                SubmitMyBankThirdStepCommand thirdStep = new SubmitMyBankThirdStepCommand();
                thirdStep.setId(request.getId());
                thirdStep.setMerchantId(request.getMerchantId());
                // agreed is read from the request root rather than from thirdStep, so it is set on
                // the command explicitly.
                thirdStep.setAgreed(request.getAgreed());
                BeanUtils.copyProperties(request.getThirdStep(), thirdStep);
                // Type 1 is applied to every command sent into the application service, while
                // getMerchantDetailInformation uses type 0 on the data it returns.
                imgLocationConvert(thirdStep, 1);
                // The raw step code (30 here, 31 below) is passed through, so the application
                // receives which of the two third-step cases this is.
                signMyBankMerchantApplication.submitThirdStep(thirdStep, step);
                break;
            case 31:
                // 完成最后一步
                SubmitMyBankThirdStepCommand thirdStepFinal = new SubmitMyBankThirdStepCommand();
                thirdStepFinal.setId(request.getId());
                thirdStepFinal.setMerchantId(request.getMerchantId());
                thirdStepFinal.setAgreed(request.getAgreed());
                BeanUtils.copyProperties(request.getThirdStep(), thirdStepFinal);
                imgLocationConvert(thirdStepFinal, 1);
                signMyBankMerchantApplication.submitThirdStep(thirdStepFinal, step);
                // 提交到第四步
                signMyBankMerchantApplication.submitFourthStep(request.getMerchantId(), request.getAgreed());
                // 调用网商接口
                myBankMerchantResult = signMyBankMerchantApplication.submitToMyBankByMerchantId(managerId, request.getMerchantId());
                break;
            default:
                throw new IllegalStateException();
        }
        return myBankMerchantResult;
    }

    /**
     * 获取商户进件信息
     */
    @RequestMapping(value = "/get-detail-agent-its/{merchantId}")
    @Login
    public Response merchantDetailInformationAgentIts(@PathVariable Long merchantId) {
        return Response.success(getMerchantDetailInformation(merchantId));
    }


    /**
     * 获取商户进件信息
     */
    @RequestMapping(value = "/get-detail-agent-self/{merchantId}")
    @Login
    public Response merchantDetailInformationAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getMerchantDetailInformation(merchantId));
    }

    /**
     * 获取商户进件信息
     */
    @RequestMapping(value = "/get-detail-sub-agent-its/{merchantId}")
    @Login
    public Response merchantDetailInformationSubAgentIts(@PathVariable Long merchantId) {
        return Response.success(getMerchantDetailInformation(merchantId));
    }


    /**
     * 获取商户进件信息
     */
    @RequestMapping(value = "/get-detail-sub-agent-self/{merchantId}")
    @Login
    public Response merchantDetailInformationSubAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getMerchantDetailInformation(merchantId));
    }


    /**
     * A null query result is returned unchanged and wrapped by Response.success. Only
     * thirdStepInfo gets image conversion, with type 0; imgLocationConvert skips it when it is
     * null.
     */
    private SignMyBankMerchantInfoDTO getMerchantDetailInformation(Long merchantId) {
        SignMyBankMerchantInfoDTO dto = signMyBankMerchantQuery.getMerchantDetailByMerchantId(merchantId);
        if (dto != null) {
            imgLocationConvert(dto.getThirdStepInfo(), 0);
        }
        return dto;
    }

    /**
     * Passes eleven image property names, one by one, to ImgUrlConvertUtils with the same host and
     * type. The host defaults to aliyunConfig's outer domain and switches to the fastdfs access
     * path only when uploadSystem equals "fastdfs" exactly, case-sensitive; a null setting keeps
     * the default. A null dto is skipped entirely.
     */
    private void imgLocationConvert(Object dto, int imgConverType) {
        if (dto != null) {
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            // To cover another image field, add its property name to this list; the same list
            // serves both the inbound type 1 and the outbound type 0 conversions.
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


    /**
     * 修改网商进件完成的商户信息
     */
    @RequestMapping(value = "/update-signed-merchant-agent-its")
    @Login
    public Response updateSignedMerchantAgentIts(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();

        editSignedMerchant(managerId, request);
        return Response.success(null);
    }


    /**
     * 修改网商进件完成的商户信息
     */
    @RequestMapping(value = "/update-signed-merchant-agent-self")
    @Login
    public Response updateSignedMerchantAgentSelf(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();

        editSignedMerchant(managerId, request);
        return Response.success(null);
    }

    /**
     * 修改网商进件完成的商户信息
     */
    @RequestMapping(value = "/update-signed-merchant-sub-agent-its")
    @Login
    public Response updateSignedMerchantSubAgentIts(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();

        editSignedMerchant(managerId, request);
        return Response.success(null);
    }


    /**
     * 修改网商进件完成的商户信息
     */
    @RequestMapping(value = "/update-signed-merchant-sub-agent-self")
    @Login
    public Response updateSignedMerchantSubAgentSelf(@Validated @RequestBody SignMyBankMerchantAppRequest request) {
        Long managerId = ThreadContext.getManagerId();

        editSignedMerchant(managerId, request);
        return Response.success(null);
    }

    /**
     * Rebuilds all three step commands from one request and hands them to editToMyBank in a single
     * call, unlike the step-by-step submit path. firstStep, secondStep and thirdStep must all be
     * present, since BeanUtils rejects a null source. No id is set on the commands; merchantId
     * travels as a separate argument.
     */
    private void editSignedMerchant(Long managerId, SignMyBankMerchantAppRequest request) {
        SubmitMyBankFirstStepCommand first = new SubmitMyBankFirstStepCommand();
        SubmitMyBankSecondStepCommand second = new SubmitMyBankSecondStepCommand();
        SubmitMyBankThirdStepCommand third = new SubmitMyBankThirdStepCommand();
        BeanUtils.copyProperties(request.getFirstStep(), first);
        BeanUtils.copyProperties(request.getSecondStep(), second);
        BeanUtils.copyProperties(request.getThirdStep(), third);
        // Same type 1 image conversion as steps 30 and 31; agreed is then set from the request
        // root.
        imgLocationConvert(third, 1);
        third.setAgreed(request.getAgreed());
        signMyBankMerchantApplication.editToMyBank(managerId, request.getMerchantId(), first, second, third);
    }

    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-all/{merchantId}")
    @Login
    public Response listRejectReason(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-subAuditor/{merchantId}")
    @Login
    public Response listRejectReasonSubAuditor(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }


    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-agent-its/{merchantId}")
    @Login
    public Response listRejectReasonAgentIts(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }


    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-agent-self/{merchantId}")
    @Login
    public Response listRejectReasonAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }


    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-sub-agentIts/{merchantId}")
    @Login
    public Response listRejectReasonSubAgentIts(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }


    /**
     * 进件被驳回时获取驳回原因
     */
    @RequestMapping(value = "/get-reject-reason-sub-agent-self/{merchantId}")
    @Login
    public Response listRejectReasonSubAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * Copies the query's audit message into the response and turns createTime into epoch
     * milliseconds via getTime(). The query result and its createTime are dereferenced directly,
     * so both must be non-null for the given merchant id.
     */
    private SignMyBankMerchantRejectReponse getRejectReason(Long merchantId) {
        SignAuditMsgListDTO dto = signMyBankMerchantQuery.getRejectReason(merchantId);
        return new SignMyBankMerchantRejectReponse(dto.getId(),
                dto.getMerchantId(), dto.getMessage(), dto.getCreateTime().getTime());
    }

    @RequestMapping(value = "/send-captcha/{mobile}")
    @Login
    public Response sendCaptcha(@PathVariable String mobile) {
        // The mobile path segment is forwarded as is; success with no body is returned once
        // sendCaptcha completes without throwing.
        signMyBankMerchantApplication.sendCaptcha(mobile);
        return Response.success(null);
    }


}
