/*
 * Exposes the agent app's endpoints under /app/best-signed for merchant signing: reading a
 * merchant's submitted details, submitting business or personal details step by step, updating
 * personal details, reading the reject reason, and lookups for login number, provinces and cities.
 * Most public endpoints are thin wrappers that differ only in path and annotations and delegate to
 * one shared private method. Submit paths run in a fixed order: report Spring's binding errors,
 * turn image URLs back into relative paths, pick a validation group from the request's step flag,
 * optionally merge the stored record, revalidate, then copy into a command for
 * SignBestMerchantApplication. The read path does the reverse and expands stored relative image
 * paths into public URLs.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.base.web.request.validate.DefaultValidateHints;
import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SignBestMerchantValidateHintsFactory;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.application.BestpaySignedValidateFlag;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.SignBestPayDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.condition.BestpayProvinceCityModel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestpayProvinceCityResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantAuditQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.app.BestpayMchSubmitPersonalRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignBestMerchantRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.RSAUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InSignBestMerchant;

import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.validation.annotation.Validated;
import org.springframework.validation.beanvalidation.SpringValidatorAdapter;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 翼支付
 */
@RestController
@RequestMapping("/app/best-signed")
public class SignBestMerchantController {
    /**
     * Application service that receives the submit and update commands and also serves the login
     * number, province and city lookups.
     */
    @Autowired
    private SignBestMerchantApplication signBestMerchantApplication;

    /**
     * Reads stored merchant data: the detail DTO used for display and reject reasons, and the
     * InSignBestMerchant record merged in final steps.
     */
    @Autowired
    private SignBestMerchantQuery signBestMerchantQuery;

    @Autowired
    private SpringValidatorAdapter springValidatorAdapter;

    /**
     * Supplies the audit rows from which getRejectReason takes time and message.
     */
    @Autowired
    private SignBestMerchantAuditQuery signBestMerchantAuditQuery;

    /**
     * Together with aliyunConfig, decides which host the image conversion helpers add or strip.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;

    /**
     * Resolves province and city names from their codes in searchInformation.
     */
    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * 校验入参使用策略工厂
     */
    private SignBestMerchantValidateHintsFactory signBestMerchantValidateHintsFactory;

    /**
     * Builds the hints factory by hand instead of by injection; submitInformation and
     * submitPersonalCommon read it, so it must exist before the first request, which the
     * post-construct callback ensures.
     */
    @PostConstruct
    public void init() {
        signBestMerchantValidateHintsFactory = new SignBestMerchantValidateHintsFactory();
    }

    /**
     * 代理商一级- 查询已提交基础信息
     */
    @RequestMapping(value = "/search-information-all/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("019001")
    public Response searchInformationAll(@PathVariable("merchantId") Long merchantId) {
        // The five search endpoints share searchInformation and differ only in path and permission
        // code; a null DTO for an unknown merchant is still wrapped in a success response.
        return Response.success(searchInformation(merchantId));
    }

    /**
     * 代理商二级 - 查询已提交基础信息
     */
    @RequestMapping(value = "/search-information-agent-its/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("019002")
    public Response searchInformationIts(@PathVariable("merchantId") Long merchantId) {
        return Response.success(searchInformation(merchantId));
    }

    /**
     *代理商二级 本级商户 - 查询已提交基础信息
     */
    @RequestMapping(value = "/search-information-agent-self/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("019007")
    public Response searchInformationAgentSelf(@PathVariable("merchantId") Long merchantId) {
        return Response.success(searchInformation(merchantId));
    }

    /**
     * 下级代理商 - 查询已提交基础信息
     */
    @RequestMapping(value = "/search-information-sub-agent-its/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("019003")
    public Response searchInformationSelf(@PathVariable("merchantId") Long merchantId) {
        return Response.success(searchInformation(merchantId));
    }

    /**
     * 下级代理商 本级商户- 查询已提交基础信息
     */
    @RequestMapping(value = "/search-information-sub-agent-self/{merchantId}", method = RequestMethod.POST)
    @Login
    @Permission("019008")
    public Response searchInformationSubAgentSelf(@PathVariable("merchantId") Long merchantId) {
        return Response.success(searchInformation(merchantId));
    }

    /**
     * 查询基础信息核心服务
     */
    private SignBestMerchantInfoDTO searchInformation(Long merchantId) {
        // The result may be null, and each later step checks for that before touching it.
        SignBestMerchantInfoDTO dto = this.signBestMerchantQuery.queryDetailInfoByMerchantId(merchantId);
        // Mode 0 turns stored relative image paths into full public URLs so the client can show
        // them.
        this.imgLocationConvert(dto, 0);

        //拼装地址门牌号
        if(dto!=null){
            // The branch office is appended only when both parts are non-null and non-empty, e.g.
            // address "No. 8 East Road" and branch "Unit 2" become "No. 8 East Road,Unit 2";
            // otherwise the address is left unchanged.
            if(dto.getMerchantAddressFullName()!=null && dto.getBranchOfficeFullName()!=null &&
                    !"".equals(dto.getMerchantAddressFullName()) && !"".equals(dto.getBranchOfficeFullName())){
                String MerchantAddressOfficeFullName = dto.getMerchantAddressFullName() + "," + dto.getBranchOfficeFullName();
                dto.setMerchantAddressFullName(MerchantAddressOfficeFullName);

            }
        }

        if(dto!=null){
            // Province and city names are filled from the two codes through the domain service
            // only when both codes are present; otherwise the names keep whatever the query
            // returned.
            if(dto.getProvinceCode()!=null && dto.getCityCode()!=null){
                BestpayProvinceCityModel  model = new BestpayProvinceCityModel(dto.getProvinceCode(),dto.getCityCode());
                BestpayProvinceCityResult  result = signBestPayDomainService.searchProvinceCity(model);
                dto.setProvinceName(result.getProvinceName());
                dto.setCityName(result.getCityName());
            }

        }




        return dto;
    }

    /**
     * 图片相对地址 <-> 网络地址 转换
     *
     * @param dto            dto所指向地址 为对象 或 对象集合
     * @param imgConverType  0 相对路径转公网全路径; 1 公网全路径转相对路径
     */
    private void imgLocationConvert(Object dto, int imgConverType) {
        // Works on any object that has the named properties, so the same helper serves the read
        // DTO in mode 0 and the submit request in mode 1; a null target is ignored.
        if (dto != null) {
            // The host defaults to aliyunConfig's outer domain and is replaced by the FastDFS
            // access path when the configured upload system is exactly "fastdfs", so paths are
            // joined with or stripped of whichever host serves the images.
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            // Properties are named by string, so renaming one of these seven properties on the DTO
            // or request needs the same change here; imgLocationConvertPersonal keeps its own
            // shorter list.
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
     * 代理商一级 - 批量提交翼支付商户信息
     */
    @RequestMapping(value = "/submit-information-all", method = RequestMethod.POST)
    @Login
    @Permission("019004")
    public Response submitInformationAll(@RequestBody @Validated SignBestMerchantRequest request, BindingResult bindingResult) {
        // The five submit endpoints share submitInformation; @Validated fills bindingResult before
        // the call, and that result is checked first.
        return this.submitInformation(request, bindingResult);
    }

    /**
     * 代理商二级 - 批量提交翼支付商户信息
     */
    @RequestMapping(value = "/submit-information-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("019005")
    public Response submitInformationIts(@RequestBody @Validated SignBestMerchantRequest request, BindingResult bindingResult) {
        return this.submitInformation(request, bindingResult);
    }

    /**
     * 代理商二级 - 本级商户 - 批量提交翼支付商户信息
     */
    @RequestMapping(value = "/submit-information-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("019009")
    public Response submitInformationAgentSelf(@RequestBody @Validated SignBestMerchantRequest request, BindingResult bindingResult) {
        return this.submitInformation(request, bindingResult);
    }

    /**
     * 下级代理商- 批量提交翼支付商户信息
     */
    @RequestMapping(value = "/submit-information-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("019006")
    public Response submitInformationSelf(@RequestBody @Validated SignBestMerchantRequest request, BindingResult bindingResult) {
        return this.submitInformation(request, bindingResult);
    }

    /**
     * 下级代理商- 本级商户- 批量提交翼支付商户信息
     */
    @RequestMapping(value = "/submit-information-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("019010")
    public Response submitInformationSubAgentSelf(@RequestBody @Validated SignBestMerchantRequest request, BindingResult bindingResult) {
        return this.submitInformation(request, bindingResult);
    }

    /**
     * 批量提交翼支付商户信息核心服务
     */
    private Response submitInformation(SignBestMerchantRequest request, BindingResult bindingResult) {
        // Errors from the default validation Spring ran during binding end the request here; only
        // the first error's message is returned.
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        //对前端上传的图片做处理
        this.imgLocationConvert(request, 1);

        // 选择构造入参校验策略
        Class hints = this.signBestMerchantValidateHintsFactory.getValidateHints(request.getValidateFlag());
        // The factory maps the request's validateFlag to a validation group class; only a
        // non-default class is placed in the group array passed to the validator below.
        Class[] hintses = new Class[1];
        if (DefaultValidateHints.class != hints) {
            hintses[0] = hints;
        }

        // DefaultValidateHints 时不会调用该分支
        // 使用FinallyStepStrictHints校验策略时 有部分字段前端是无需传值的 所以需要将原来已经存在数据库的填充进去
        if (FinallyStepStrictHints.class == hints) {
            // The final step needs the record saved by earlier steps; without one the request is
            // rejected before any validation.
            InSignBestMerchant bestpayMchSigned = this.signBestMerchantQuery.queryInByMerchantId(request.getMerchantId());
            if (bestpayMchSigned == null) {
                return Response.failure("", "错误:第一步或第二步或第三步信息未提交");
            }
            // This merge must come before the revalidation below, otherwise the strict group would
            // fail on fields the client does not resend.
            BeanFieldUtils.copyProperties(bestpayMchSigned, request);
            //需要对银行账号进行解密
            if(bestpayMchSigned.getEncrypted() != null && bestpayMchSigned.getEncrypted()==1){
                // The stored bank account number is encrypted when the encrypted flag equals 1, so
                // it is decrypted before validation and before being copied into the command; a
                // null or other flag leaves it as copied.
                request.setBankAccountNumber(RSAUtils.defaultDecrypt(request.getBankAccountNumber()));
            }
        }

        // 参数校验
        bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());
        // A fresh BindingResult replaces Spring's so only errors from this group check are
        // reported, and the check runs after merging so it sees the combined data.
        this.springValidatorAdapter.validate(request, bindingResult, hintses);
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }


        // Request fields reach the command by matching property names, so a property renamed on
        // only one side is silently dropped; success carries no data.
        SubmitSignBestMerchantInfoCommand command = new SubmitSignBestMerchantInfoCommand();
        BeanFieldUtils.copyProperties(request, command);
        this.signBestMerchantApplication.submitSignedInformation(command);
        return Response.success(null);
    }

    /**
     * 获取驳回原因 代理商二级
     */
    @RequestMapping("/get-reject-reason-agent-its/{merchantId}")
    @Login
    public Response getRejectReasonAgentIts(@PathVariable Long merchantId) {
        // The four reject-reason endpoints delegate to getRejectReason with no further handling.
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 获取驳回原因 代理商二级 - 本级商户
     */
    @RequestMapping("/get-reject-reason-agent-self/{merchantId}")
    @Login
    public Response getRejectReasonAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 获取驳回原因 下级代理商一级
     */
    @RequestMapping("/get-reject-reason-subAgent-its/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentIts(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }

    /**
     * 获取驳回原因 下级代理商一级 - 本级商户
     */
    @RequestMapping("/get-reject-reason-subAgent-self/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentSelf(@PathVariable Long merchantId) {
        return Response.success(getRejectReason(merchantId));
    }


    private RejectReasonDto getRejectReason(Long merchantId){
        // An unknown merchant yields an empty RejectReasonDto rather than null, so the client
        // receives an object either way.
        SignBestMerchantInfoDTO infoDTO = signBestMerchantQuery.queryDetailInfoByMerchantId(merchantId);
        if (infoDTO == null) {
            return new RejectReasonDto();
        }
        // Audit rows are looked up by the stored record's own id taken from the DTO, not by the
        // merchant id.
        List<SignBestMerchantAuditDTO> signBestMerchantAuditDTOs = signBestMerchantAuditQuery.selectBestAuditList(infoDTO.getId());
        RejectReasonDto dto = new RejectReasonDto();
        // Only the first row, in the order selectBestAuditList returns, supplies time and message;
        // an empty list leaves both fields unset.
        if (signBestMerchantAuditDTOs.size() > 0){
            dto.setRejectTime(signBestMerchantAuditDTOs.get(0).getAuditTime());
            dto.setRejectReason(signBestMerchantAuditDTOs.get(0).getMessage());
        }

        return dto;
    }

    /**
     * 校验手机号 个人
     */
    @RequestMapping(value = "/check-phone-personal/{loginNo}", produces = "application/json")
    @Login
    public Response checkPhone(@PathVariable String loginNo) {
        // Hands the login number to the application layer and wraps its check result unchanged.
        BestPayCheckResult result = signBestMerchantApplication.checkLoginNo(loginNo);
        return Response.success(result);
    }

    /**
     * 查询省份 个人
     */
    @RequestMapping(value = "/search-province-personal", produces = "application/json")
    @Login
    public Response searchProvince() {
        return Response.success(signBestMerchantApplication.searchProvince());
    }

    /**
     * 查询城市 个人
     */
    @RequestMapping(value = "/search-city-personal/{proviceCode}", produces = "application/json")
    @Login
    public Response searchCity(@PathVariable("proviceCode") String proviceCode) {
        // The province code from the path is passed through as given.
        return Response.success(signBestMerchantApplication.searchCity(proviceCode));
    }


    /**
     * 提交个人信息 个人入住
     */
    @RequestMapping(value = "/submit-personal-agent-its", produces = "application/json")
    @Login
    public Response submitPersonalAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        // The four personal submit endpoints share submitPersonalCommon.
        return submitPersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 提交个人信息 本级商户
     */
    @RequestMapping(value = "/submit-personal-agent-self", produces = "application/json")
    @Login
    public Response submitPersonalAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return submitPersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 提交个人信息 下级商户
     */
    @RequestMapping(value = "/submit-personal-sub-agent-its", produces = "application/json")
    @Login
    public Response submitPersonalSubAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return submitPersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 提交个人信息 下级商户本级商户
     */
    @RequestMapping(value = "/submit-personal-sub-agent-self", produces = "application/json")
    @Login
    public Response submitPersonalSubAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return submitPersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }



    private Response submitPersonalCommon(BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        // Spring's binding-time validation result is checked before any other work.
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // 第一步时 结束时间和长期 2者必选一个
        if (Objects.equals(bestpayMchSubmitPersonalRequest.getStep(), BestpaySignedValidateFlag.FIRST_SETP_STRICT.value) &&
                Objects.equals(bestpayMchSubmitPersonalRequest.getOperatingPeriodDeadline(), null) &&
                Objects.equals(bestpayMchSubmitPersonalRequest.getOperatingPeriodIsLong(), null)) {
            // When the step equals FIRST_SETP_STRICT and both the deadline and the long-term flag
            // are null, the request fails; supplying either one passes this check.
            return Response.failure("", "请填写结束时间或者勾选长期");
        }

        //对前端上传的图片做处理
        this.imgLocationConvertPersonal(bestpayMchSubmitPersonalRequest, 1);

        // 选择构造入参校验策略
        Class hints = this.signBestMerchantValidateHintsFactory.getValidateHints(bestpayMchSubmitPersonalRequest.getStep());
        // Same group selection as submitInformation, but driven by the step field instead of
        // validateFlag.
        Class[] hintses = new Class[1];
        if (DefaultValidateHints.class != hints) {
            hintses[0] = hints;
        }


        if (FinallyStepStrictHints.class == hints) {
            // In the final step the stored record is merged onto the request; unlike
            // submitInformation, no bank account decryption follows the merge.
            InSignBestMerchant bestpayMchSigned = this.signBestMerchantQuery.queryInByMerchantId(bestpayMchSubmitPersonalRequest.getMerchantId());
            if (bestpayMchSigned == null) {
                return Response.failure("", "错误:信息未提交");
            }
            BeanFieldUtils.copyProperties(bestpayMchSigned, bestpayMchSubmitPersonalRequest);
        }

        // 参数校验
        bindingResult = new BeanPropertyBindingResult(bestpayMchSubmitPersonalRequest, bestpayMchSubmitPersonalRequest.getClass().getName());
        // Revalidates the merged request against only the chosen group, using a new BindingResult
        // so earlier binding errors do not carry over.
        this.springValidatorAdapter.validate(bestpayMchSubmitPersonalRequest, bindingResult, hintses);
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // Copies the validated request into the personal command by property name and submits it
        // with true as the second argument.
        SubmitSignBestMerchantPersonalInfoCommand command = new SubmitSignBestMerchantPersonalInfoCommand();
        BeanFieldUtils.copyProperties(bestpayMchSubmitPersonalRequest, command);
        this.signBestMerchantApplication.submitSignedPersonalInformation(command, true);
        return Response.success(null);
    }



    /**
     * Personal variant of imgLocationConvert with the same host selection but only five image
     * properties, leaving out specialIndustryInfo and checkstandPhoto.
     */
    private void imgLocationConvertPersonal(Object dto, int imgConverType) {
        if (dto != null) {
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "documentPhotoPositive");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "documentPhotoNegative");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "businessLicensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "doorPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "interiorPhoto");
        }
    }

    /**
     * 修改翼支付个人信息
     */
    @RequestMapping(value = "/update-personal-agent-its", produces = "application/json")
    @Login
    public Response updatePersonalAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        // The four update endpoints share updatePersonalCommon.
        return updatePersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 修改翼支付个人信息本级
     */
    @RequestMapping(value = "/update-personal-agent-self", produces = "application/json")
    @Login
    public Response updatePersonalAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return updatePersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 修改翼支付下级个人信息
     */
    @RequestMapping(value = "/update-personal-sub-agent-its", produces = "application/json")
    @Login
    public Response updatePersonalSubAgentIts(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return updatePersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }

    /**
     * 修改翼支付个人信息下级本级
     */
    @RequestMapping(value = "/update-personal-sub-agent-self", produces = "application/json")
    @Login
    public Response updatePersonalSubAgentSelf(@RequestBody @Validated BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {

        return updatePersonalCommon(bestpayMchSubmitPersonalRequest, bindingResult);
    }



    private Response updatePersonalCommon(BestpayMchSubmitPersonalRequest bestpayMchSubmitPersonalRequest, BindingResult bindingResult) {
        // Runs the same binding-error, first-step deadline and image conversion steps as
        // submitPersonalCommon.
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // 第一步时 结束时间和长期 2者必选一个
        if (Objects.equals(bestpayMchSubmitPersonalRequest.getStep(), BestpaySignedValidateFlag.FIRST_SETP_STRICT.value) &&
                Objects.equals(bestpayMchSubmitPersonalRequest.getOperatingPeriodDeadline(), null) &&
                Objects.equals(bestpayMchSubmitPersonalRequest.getOperatingPeriodIsLong(), null)) {
            return Response.failure("", "请填写结束时间或者勾选长期");
        }
        //对前端上传的图片做处理
        this.imgLocationConvertPersonal(bestpayMchSubmitPersonalRequest, 1);

        // Updates are always checked against FinallyStepStrictHints whatever the step field says,
        // and no stored record is merged first, so the request itself must carry every field the
        // strict group demands.
        Class[] hintses = new Class[1];
        hintses[0] = FinallyStepStrictHints.class;


        // 参数校验
        bindingResult = new BeanPropertyBindingResult(bestpayMchSubmitPersonalRequest, bestpayMchSubmitPersonalRequest.getClass().getName());
        this.springValidatorAdapter.validate(bestpayMchSubmitPersonalRequest, bindingResult, hintses);
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        SubmitSignBestMerchantPersonalInfoCommand command = new SubmitSignBestMerchantPersonalInfoCommand();
        BeanFieldUtils.copyProperties(bestpayMchSubmitPersonalRequest, command);
        // Unlike submission, the command goes to updateSignedPersonalInformation.
        this.signBestMerchantApplication.updateSignedPersonalInformation(command);
        return Response.success(null);
    }




}
