/*
 * Serves the app-facing REST endpoints for a merchant's Lakala poly-pay signing: reading the saved
 * signing data, submitting it step by step, changing fees, looking up banks and reading the latest
 * reject reason. Each family of URL variants forwards to one private method, so the variants
 * differ only by path. On read, stored data is filled with configured defaults and image URLs are
 * turned relative. On submit, image URLs are made absolute, a validation group is picked from the
 * request's validateFlag, fees are range-checked and saved data is merged before the command goes
 * to the application service. Fee limits, the default fee, the settle period and the union-pay
 * read-only flag all come from Spring Environment properties.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller.app;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.request.validate.DefaultValidateHints;
import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SecondStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SignLklMerchantValidateHintsFactory;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLklPolyMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignAuditMsgQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLklPolyMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.app.SignLklPolyFeeRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLklPolyRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.validation.annotation.Validated;
import org.springframework.validation.beanvalidation.SpringValidatorAdapter;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/lkl-poly-signed")
public class SignLklPolyMerchantController {
    private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantController.class);
    /**
     * 查询拉卡拉商户接口
     */
    @Autowired
    private SignLklPolyMerchantQuery signLklPolyMerchantQuery;

    /**
     * spirng请求参数校验处理类
     */
    @Autowired
    private SpringValidatorAdapter springValidatorAdapter;

    /**
     * 提交校验逻辑所在具体对象
     */
    @Autowired
    private SignLklPolyMerchantApplication signLklPolyMerchantApplication;

    /**
     * 查询协议驳回原因接口
     */
    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;

    /**
     * fastdfs依赖
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    /**
     *阿里云依赖
     */
    @Autowired
    private AliyunConfig aliyunConfig;

    /**
     * 解析properties文件的类
     */
    @Autowired
    private Environment environment;

    /**
     * 校验工厂
     */
    private SignLklMerchantValidateHintsFactory signBestMerchantValidateHintsFactory;


    @PostConstruct
    public void init(){
        // The factory is built with new in the @PostConstruct hook rather than injected; it turns
        // a request's validateFlag into one of the validation group classes that submitInformation
        // compares by identity.
        signBestMerchantValidateHintsFactory = new SignLklMerchantValidateHintsFactory();
    }



    /**
     * 四种商户均可调用此接口，完成拉卡拉签约查询
     * @param merchantId    商户ID
     * @return  Response 拉卡拉签约信息或空对象
     */
    @RequestMapping(value = "/search-information-all/{merchantId}",method = RequestMethod.POST)
    @Login
    public Response searchLklPolyMerchantInfoAll(@PathVariable Long merchantId ){
        // Like the other four search variants, this adds nothing beyond the shared lookup, so all
        // five paths return identical data for the same merchantId.
        return searchLklPolyMerchantInfo(merchantId);
    }

    /**
     * 代理商自己Id调用此接口，完成商户签约信息查询（如果商户签约信息未填写，返回空对象）
     * @param merchantId    商户ID
     * @return  Response 拉卡拉签约信息或空对象
     */
    @RequestMapping(value = "/search-information-agent-its/{merchantId}",method = RequestMethod.POST)
    @Login
    public Response searchLklPolyMerchantInfoAgentIts(@PathVariable Long merchantId){
        return searchLklPolyMerchantInfo(merchantId);
    }

    /**
     * 子代理商通过父代理商id调用此接口，完成商户签约信息查询（如果商户签约信息未填写，返回空对象）
     * @param merchantId    商户ID
     * @return  Response 拉卡拉签约信息或空对象
     */
    @RequestMapping(value = "/search-information-sub-agent-its/{merchantId}",method = RequestMethod.POST)
    @Login
    public Response searchLklPolyMerchantInfoSubAgentIts(@PathVariable Long merchantId){
        return searchLklPolyMerchantInfo(merchantId);
    }

    /**
     * 代理商通过自己的Id调用此接口，完成拉卡拉签约查询（如果商户签约信息未填写，返回空对象）
     * @param merchantId    商户ID
     * @return  Response 拉卡拉签约信息或空对象
     */
    @RequestMapping(value = "/search-information-agent-self/{merchantId}",method = RequestMethod.POST)
    @Login
    public Response searchLklPolyMerchantInfoAgentSelf(@PathVariable Long merchantId){
        return searchLklPolyMerchantInfo(merchantId);
    }

    /**
     * 子代理商通过子代理商Id调用此接口，完成查询（如果商户签约信息未填写，返回空对象）
     * @param merchantId    商户ID
     * @return  Response 拉卡拉签约信息或空对象
     */
    @RequestMapping(value = "/search-information-sub-agent-self/{merchantId}",method = RequestMethod.POST)
    @Login
    public Response searchLklPolyMerchantInfoSubAgentSelf(@PathVariable Long merchantId){
        return searchLklPolyMerchantInfo(merchantId);
    }

    /**
     * 查询接口具体实现逻辑
     * @param merchantId /
     * @return  /
     */
    private Response searchLklPolyMerchantInfo(Long merchantId){
        // A null result means nothing is saved for this merchant yet; it is replaced by an empty
        // DTO so the defaults below still reach the client instead of a null body.
        LklPolyMerchantInfoDTO dto = this.signLklPolyMerchantQuery.searchInfoByMerchantId(merchantId);

        if (dto == null) {
            dto = new LklPolyMerchantInfoDTO();
        }
        //设置结算周期
        dto.setSettlePeriod(environment.getProperty("lkl.poly.settleperiod","")+"");

        //注册地址从省市县拼接
        if(dto.getProvinceCode() != null && dto.getCityCode() != null && dto.getCountyCode() != null){
            // Builds the "1,province,city,county" string the submit path later splits back into
            // codes, e.g. codes 11, 22, 33 give "1,11,22,33"; if any one code is null the address
            // is left as loaded.
            dto.setRegisteredAddress("1,"+dto.getProvinceCode()+","+dto.getCityCode()+","+dto.getCountyCode());
        }

        //查询到的图片地址转换为相对路径
        imgLocationConvert(dto , 0);

        //返回费率限制区间
        dto.setFeeRange(environment.getProperty("lakala.poly.fee.lowlimit","")+"%-"+environment.getProperty("lakala.poly.fee.toplimit","")+"%");

        //返回支付宝费率
        if(dto.getAlipayWalletFee() == null){
            // The three default-fee blocks for Alipay, UnionPay and WeChat are identical: they run
            // only for a fee not yet saved, parse lakala.poly.fee.default, and on a missing
            // property the empty default makes new BigDecimal("") throw NumberFormatException,
            // which is logged and leaves the fee null.
            BigDecimal alipay= null;
            try {
                alipay = new BigDecimal(environment.getProperty("lakala.poly.fee.default",""));
            } catch (Exception e) {
                log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.default={}",environment.getProperty("lakala.poly.fee.default",""));
                log.warn(e.getMessage(),e);
                alipay=null;
            }
            dto.setAlipayWalletFee(alipay);
        }

        //返回银联费率
        if(dto.getUnionpayWalletFee() == null){
            // Same default-fee fallback as for Alipay; a saved UnionPay fee is never overwritten.
            BigDecimal unionFee= null;
            try {
                unionFee = new BigDecimal(environment.getProperty("lakala.poly.fee.default",""));
            } catch (Exception e) {
                log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.default={}",environment.getProperty("lakala.poly.fee.default",""));
                log.warn(e.getMessage(),e);
                unionFee=null;
            }
            dto.setUnionpayWalletFee(unionFee);
        }

        //返回微信费率
        if(dto.getWechatPayFee() == null){
            // Same default-fee fallback again, for the WeChat fee.
            BigDecimal wechat= null;
            try {
                wechat = new BigDecimal(environment.getProperty("lakala.poly.fee.default",""));
            } catch (Exception e) {
                log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.default={}",environment.getProperty("lakala.poly.fee.default",""));
                log.warn(e.getMessage(),e);
                wechat=null;
            }
            dto.setWechatPayFee(wechat);
        }

        //返回银联费率只读配置
        dto.setUnionpayWalletFeeConfig(StringUtils.isEmpty(environment.getProperty("unionpayWalletFeeConfig","")) ? "1" : environment.getProperty("unionpayWalletFeeConfig",""));

        // Before returning, the fee range is rendered as text, e.g. lowlimit 0.38 and toplimit 0.6
        // give "0.38%-0.6%", and with both properties missing it degrades to "%-%"; the union-pay
        // config falls back to "1" when its property is empty.
        return Response.success(dto);
    }


    /**
     * 利用反射，把且强行DTO或Request中的相对路径设置为绝对路径
     * @param dto   /
     * @param imgConverType     1：相对->绝对路径，0：绝对->相对路径
     */
    private void imgLocationConvert(Object dto , int  imgConverType){
        // Picks one host for all ten image fields: the Aliyun outer domain unless the upload
        // system is exactly "fastdfs", in which case the FastDFS access path is used. Read calls
        // this with 0 and submit with 1, so the ten field names here must match between the two
        // directions.
        if(dto != null) {
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgIdCardFront");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgIdCardBehind");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgPassport");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgBankCard");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgBusinessLicence");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgPersonalPhoto");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgLintel");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgStore");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgCashier");
            ImgUrlConvertUtils.convert(imgConverType , host , dto , "imgAgreement");
        }
    }


    /**
     * 代理商商户公用此接口，完成拉卡拉签约提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/submit-information-all",method = RequestMethod.POST)
    @Login
    public Response submitInformationAll(@RequestBody @Validated SignLklPolyRequest request , BindingResult bindingResult){
        // @Validated runs the request's default constraints before entry and puts any errors in
        // bindingResult, which the shared method checks first.
        return submitInformation(request , bindingResult);
    }

    /**
     * 通过代理商Id调用此接口，完成拉卡拉第二步以及最后一步提交（包括修改）
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/submit-information-agent-its",method = RequestMethod.POST)
    @Login
    public Response submitInformationIts(@RequestBody @Validated SignLklPolyRequest request , BindingResult bindingResult){
        return submitInformation(request, bindingResult);
    }

    /**
     * 通过代理商自己的Id调用此接口，完成此次提交
     * @param request       /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/submit-information-agent-self",method = RequestMethod.POST)
    @Login
    public Response submitInformationAgentSelf(@RequestBody @Validated SignLklPolyRequest request , BindingResult bindingResult){
        return submitInformation(request, bindingResult);
    }

    /**
     * 通过子代理商Id调用此接口，完成此次提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/submit-information-sub-agent-its",method = RequestMethod.POST)
    @Login
    public Response submitInformationSelf(@RequestBody @Validated SignLklPolyRequest request , BindingResult bindingResult){
        return submitInformation(request, bindingResult);
    }

    /**
     * 通过子代理商自己的Id调用此接口，完成此次提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/submit-information-sub-agent-self",method = RequestMethod.POST)
    @Login
    public Response submitInformationSubAgentSelf(@RequestBody @Validated SignLklPolyRequest request , BindingResult bindingResult){
        return submitInformation(request, bindingResult);
    }

    /**
     * 拉卡拉签约申请提交具体实现方法
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    private Response submitInformation(SignLklPolyRequest request , BindingResult bindingResult){
        // Only the first error's default message is returned, so a request with several broken
        // fields reports one at a time.
        if (bindingResult.hasErrors()) {
            return Response.failure( "" , bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        //相对路径转换为绝对路径
        imgLocationConvert(request , 1);

        //请求参数非空校验，使用分组校验，分阶段校验，获取校验分组
        Class<?> hints = signBestMerchantValidateHintsFactory.getValidateHints(request.getValidateFlag());
        // A one-element array holds the stage group for the second validation pass; only a group
        // other than DefaultValidateHints is put into it.
        Class<?>[] hintses = new Class[1];
        if(DefaultValidateHints.class != hints) {
            hintses[0] = hints;
        }

        //校验费率
        if(SecondStepStrictHints.class == hints){
            // The fee range check runs only for the second-step group. A missing limit property
            // makes getProperty return null, new BigDecimal(null) throws, the failure is logged,
            // and with low or top still null the whole range check is skipped rather than
            // rejecting the request.
            BigDecimal low = null;
            BigDecimal top = null;
            try {
                low = new BigDecimal(environment.getProperty("lakala.poly.fee.lowlimit"));
                top = new BigDecimal(environment.getProperty("lakala.poly.fee.toplimit"));
            } catch (Exception e) {
                log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.lowlimit={}",environment.getProperty("lakala.poly.fee.lowlimit",""));
                log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.toplimit={}",environment.getProperty("lakala.poly.fee.toplimit",""));
                log.warn(e.getMessage(),e);
            }
            if(low != null && top != null) {
                // Bounds are inclusive: with low 0.38 and top 0.6, a WeChat fee of 0.38 or 0.6
                // passes while 0.3 fails through compareTo(low) < 0 with "微信费率必须在0.38%到0.6%". A
                // null WeChat or Alipay fee throws on compareTo and is reported by the catch below
                // as a generic fee error.
                try {
                    BigDecimal wxfee = request.getWechatPayFee();
                    BigDecimal alifee = request.getAlipayWalletFee();
                    BigDecimal union = request.getUnionpayWalletFee();
                    if (wxfee.compareTo(low) < 0 || wxfee.compareTo(top) > 0) {
                        return Response.failure( "", "微信费率必须在" + low + "%到" + top + "%");
                    }
                    if (alifee.compareTo(low) < 0 || alifee.compareTo(top) > 0) {
                        return Response.failure( "", "支付宝费率必须在" + low + "%到" + top + "%");
                    }
                    //配置为空或为1时（用户可输入银联费率），校验银联费率
                    if(StringUtils.isEmpty(environment.getProperty("unionpayWalletFeeConfig","")) || "1".equals(environment.getProperty("unionpayWalletFeeConfig",""))
                            ) {
                        // UnionPay is checked only when the config lets users enter it (empty or
                        // "1", the same fallback the read path reports), and a null UnionPay fee
                        // is accepted without a check.
                        if(union != null) {
                            if (union.compareTo(low) < 0 || union.compareTo(top) > 0) {
                                return Response.failure("", "银联费率必须在" + low + "%到" + top + "%");
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception inside the fee checks, including a null WeChat or Alipay fee,
                    // becomes this single generic message, so the specific cause is not returned
                    // or logged.
                    return Response.failure( "", "费率验证出错");
                }
            }
        }

        //最终提交时，用已保存的签约信息填充请求（图片字段除外）
        if(FinallyStepStrictHints.class == hints){
            // On the final step the saved record is loaded again; with nothing saved, the request
            // is validated exactly as sent.
            LklPolyMerchantInfoDTO   dto = this.signLklPolyMerchantQuery.searchInfoByMerchantId(request.getMerchantId());
            if (dto != null) {
                // Runs after imgLocationConvert, so the image URLs the request now carries in
                // absolute form are the ones named here, and the other saved fields are copied
                // onto the request before the final-step validation sees it.
                BeanFieldUtils.copyProperties(dto, request, true, "imgIdCardFront", "imgIdCardBehind",
                        "imgPassport","imgBankCard","imgBusinessLicence","imgPersonalPhoto","imgLintel",
                        "imgStore","imgCashier","imgAgreement");
                // Rebuilds the address in the same "1,province,city,county" form as the read path,
                // so the split below yields the stored codes.
                if(dto.getProvinceCode() != null && dto.getCityCode() != null && dto.getCountyCode() != null){
                    request.setRegisteredAddress("1,"+dto.getProvinceCode()+","+dto.getCityCode()+","+dto.getCountyCode());
                }
            }
        }

        // A fresh binding result is needed because the incoming one holds only the default-group
        // outcome from @Validated; this second pass validates the converted and merged request
        // against the stage group from the factory.
        bindingResult = new BeanPropertyBindingResult(request, request.getClass().getName());
        springValidatorAdapter.validate(request, bindingResult, hintses);

        if (bindingResult.hasErrors()) {
            return Response.failure( "" , bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // Only after both validation passes succeed is a command built and sent to the application
        // service.
        SubmitSignLklPolyInformationCommand command = new SubmitSignLklPolyInformationCommand();
        // The command is marked as the last step only for the final-step group; the second step
        // and default flags both leave it false.
        command.setLastStep(FinallyStepStrictHints.class == hints);
        // Copies request fields onto the command, naming cityOfAccountBank and validateFlag in the
        // same way the final-step copy names the image fields.
        BeanFieldUtils.copyProperties(request, command, true ,"cityOfAccountBank" ,"validateFlag");

        //注册地址转换为省市县编码
        if(request.getRegisteredAddress() != null){
            // The address is split after the bulk copy, so the codes set here are written last on
            // the command. With "1,11,22,33" the parts are ["1","11","22","33"]; the leading "1"
            // is ignored and parts 1 to 3 become province, city and county.
            String addressParts [] = request.getRegisteredAddress().split(",");

            // Any other part count, such as "1,11,22" giving three parts, leaves the command's
            // codes as the bulk copy left them.
            if(addressParts.length == 4){
                command.setProvinceCode(addressParts[1]);
                command.setCityCode(addressParts[2]);
                command.setCountyCode(addressParts[3]);
            }
        }

        // The service call returns nothing checked here, so success is reported whenever it
        // returns normally; an exception it throws passes out of the controller.
        this.signLklPolyMerchantApplication.submitSignInformation(command);
        return Response.success(null);
    }

    ///------------------------------------------- 费率提交相关 ----------------------------------------------------

    /**
     * 四种商户均可调用此接口，完成拉卡拉修改费率提交
     * @param request       /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/update-fee-all",method = RequestMethod.POST)
    @Login
    public Response updateFeeAll(@RequestBody @Validated SignLklPolyFeeRequest request , BindingResult bindingResult){
        // Fee-update variants, like the submit ones, rely on @Validated for the only validation;
        // there is no group pass and no range check against the configured limits here.
        return updateFee(request, bindingResult);
    }

    /**
     * 通过代理商Id调用此接口，完成拉卡拉修改费率提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/update-fee-agent-its",method = RequestMethod.POST)
    @Login
    public Response updateFeeAgentIts(@RequestBody @Validated SignLklPolyFeeRequest request , BindingResult bindingResult){
        return updateFee(request, bindingResult);
    }

    /**
     * 代理商通过自己的Id调用此接口，完成拉卡拉修改费率提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/update-fee-agent-self",method = RequestMethod.POST)
    @Login
    public Response updateFeeAgentSelf(@RequestBody @Validated SignLklPolyFeeRequest request , BindingResult bindingResult){
        return updateFee(request, bindingResult);
    }

    /**
     * 子代理商通过父代理商id调用此接口，完成拉卡拉修改费率提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/update-fee-sub-agent-its",method = RequestMethod.POST)
    @Login
    public Response updateFeeSubAgentIts(@RequestBody @Validated SignLklPolyFeeRequest request , BindingResult bindingResult){
        return updateFee(request, bindingResult);
    }

    /**
     * 子代理商通过自己Id调用此接口，完成提交
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    @RequestMapping(value = "/update-fee-sub-agent-self",method = RequestMethod.POST)
    @Login
    public Response updateFeeSubAgentSelf(@RequestBody @Validated SignLklPolyFeeRequest request , BindingResult bindingResult){
        return updateFee(request, bindingResult);
    }

    /**
     * 更新拉卡拉费率具体实现方法
     * @param request           /
     * @param bindingResult     /
     * @return  Response
     */
    private Response updateFee(SignLklPolyFeeRequest request , BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return Response.failure( "" , bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        //相对路径转换为绝对路径
        String host = aliyunConfig.getOuterDomain();
        // Same host choice as imgLocationConvert, repeated inline because only the agreement image
        // is converted on this path, always in the relative-to-absolute direction (1).
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        ImgUrlConvertUtils.convert(1 , host , request , "imgAgreement");
        SubmitSignLklPolyUpdateFeeCommand command = new SubmitSignLklPolyUpdateFeeCommand();
        // Copies every request field onto the command with the plain two-argument form, unlike the
        // submit path's form with a flag and named fields.
        BeanFieldUtils.copyProperties(request, command);
        LklPolyMerchantResult result = this.signLklPolyMerchantApplication.updateFee(command);
        // Unlike submitInformation, the service's result is inspected here, and its message is
        // passed through to the client on failure.
        if(result.isSuccess()){
            return Response.success(null);
        }else {
            return Response.failure("" , result.getMessage());
        }
    }

    /**
     * 查询银行信息
     * @param bankNameOrOpenningBank 开户行/联行号
     * @return 返回银行列表
     */
    @RequestMapping(value = "search-bank-info", produces = {MediaType.APPLICATION_JSON_VALUE} )
    @Login
    public Response searchBankInfo(@RequestParam("bankName") String bankNameOrOpenningBank){
        // The mapping names no HTTP method, so any method reaches it, and
        // @RequestParam("bankName") is required, so Spring rejects a request without it before
        // this line; the matching bank list is wrapped in a ListResponse.
        List<LklBankInfoDTO> list = this.signLklPolyMerchantApplication.searchBankInfo(bankNameOrOpenningBank);
        return Response.success(new ListResponse<>(list));
    }

    /**
     * 获取拉卡拉驳回原因接口（代理商自己Id调用此接口，完成查询）
     * @param merchantId    商户ID
     * @return  Response 返回拉卡拉驳回信息或 空
     */
    @RequestMapping(value = "/get-reject-reason-agent-its/{merchantId}")
    @Login
    public Response getRejectReasonAgentIts(@PathVariable Long merchantId){
        // Reject-reason mappings also name no HTTP method; the four variants return the same
        // shared result, wrapped as success even when no reason exists.
        return Response.success(getRejectMessage(merchantId));
    }

    /**
     * 获取拉卡拉驳回原因接口（代理商通过自己Id调用此接口，完成查询）
     * @param merchantId    商户ID
     * @return  Response 返回拉卡拉驳回信息或 空
     */
    @RequestMapping(value = "/get-reject-reason-agent-self/{merchantId}")
    @Login
    public Response getRejectReasonAgentSelf(@PathVariable Long merchantId){
        return Response.success(getRejectMessage(merchantId));
    }

    /**
     * 获取拉卡拉驳回原因接口（子代理商通过父代理商id调用此接口，完成查询）
     * @param merchantId    商户ID
     * @return  Response 返回拉卡拉驳回信息或 空
     */
    @RequestMapping(value = "/get-reject-reason-subAgent-its/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentIts(@PathVariable Long merchantId){
        return Response.success(getRejectMessage(merchantId));
    }

    /**
     * 获取拉卡拉驳回原因接口（子代理商通过自己Id调用此接口，完成查询）
     * @param merchantId    商户ID
     * @return  Response 返回拉卡拉驳回信息或 空
     */
    @RequestMapping(value = "/get-reject-reason-subAgent-self/{merchantId}")
    @Login
    public Response getRejectReasonSubAgentSelf(@PathVariable Long merchantId){
        return Response.success(getRejectMessage(merchantId));
    }

    /**
     * 获取拉卡拉驳回原因通用方法接口实现
     * @param merchantId    商户ID
     * @return  dto   驳回信息
     */
    private RejectReasonDto getRejectMessage(Long merchantId){
        SignAuditMsgQueryCondition signAuditMsgQueryCondition = new SignAuditMsgQueryCondition();
        signAuditMsgQueryCondition.setMerchantId(merchantId);
        // The channel id is fixed to the Lakala poly constant, so audit messages from other pay
        // channels for the same merchant are not returned.
        signAuditMsgQueryCondition.setPayChannelId(PayChannelConstant.LKL_POLY.longValue());
        List<SignAuditMsgListDTO> signAuditMsgListDTOS=signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(signAuditMsgQueryCondition);
        RejectReasonDto dto = new RejectReasonDto();
        // Only the list's first entry is used, so which reason is shown depends on the order the
        // query returns; an empty list yields a RejectReasonDto with reason and time unset, still
        // returned as success.
        if (signAuditMsgListDTOS.size() > 0){
            dto.setRejectReason(signAuditMsgListDTOS.get(0).getMessage());
            dto.setRejectTime(signAuditMsgListDTOS.get(0).getCreateTime());
        }
        return dto;
    }
}
