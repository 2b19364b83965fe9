/*
 * Serves the app's signed-merchant screens under /app/merchant: paged lists, a single merchant's
 * detail, and fee updates for the LklPoly and MyBank channels. List and detail requests funnel
 * into the private list and info methods with a query scope of 1, 2 or 3, and the scope later
 * changes both the status text and the Alipay menu ordering. Before answering, info refreshes a
 * merchant whose MyBank or LklPoly status is THIRD_AUDITING, sends a push through bcrmGeTuiService
 * and may publish an MQ update, then re-reads the record. Each stored channel status code is then
 * rewritten into an app-facing status value and text by the convert methods. A null client version
 * gets the old three-channel format; any non-null version gets the five-channel format with sorted
 * sign menus.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller.app;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.query.ComponentQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLklPolyMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMyBankMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository.LklPolyMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.MerchantSignedQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignMyBankMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.web.controller.status.AliSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.controller.status.AppSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.controller.status.NewAppSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.request.MerchantSignedListRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.app.SignLklPolyFeeRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.UpdateMyBankFeeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/merchant")
public class MerchantSignedController {
    private static  final Logger log =  LoggerFactory.getLogger(MerchantSignedController.class);

    @Autowired
    private MerchantSignedQuery merchantSignedQuery;

    @Autowired
    private ComponentQuery componentQuery;

    @Autowired
    private InQrcodeMapper inQrcodeMapper;

    @Autowired
    private SignMyBankMerchantApplication signMyBankMerchantApplication;

    @Autowired
    private SignLklPolyMerchantApplication signLklPolyMerchantApplication;

    @Autowired
    private UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;

    /**
     * Not used directly; it is handed to updateSignMerchantBaseProducer each time info publishes a
     * merchant update after an approval.
     */
    @Autowired
    private DefaultMQProducer signProducer;

    @Autowired
    private BcrmGeTuiService bcrmGeTuiService;

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    @Autowired
    private  LklPolyMerchantRepository lklPolyMerchantRepository;

    /**
     * Together with aliyunConfig, decides which host image paths are converted against: the Aliyun
     * outer domain by default, or the FastDFS access path when the upload system is "fastdfs".
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;

    @Autowired
    private SignMyBankMerchantQuery signMyBankMerchantQuery;

    /**
     * Source of the fee bounds read by checkMyBankFee and checkLklFee on every call, so a change
     * to those properties takes effect on the next request.
     */
    @Autowired
    private Environment environment;

    /**
     * 全部
     */
    @RequestMapping(value = "/signed-list-all", method = RequestMethod.POST)
    @Login
    @Permission("010001")
    public Response listAll(MerchantSignedListRequest request) {
        // Scope 1 is the only scope that makes setStatusText use the highname texts and makes
        // setAliSignedSort push Alipay status 2 down to sort 3.
        return list(request, 1);
    }

    /**
     * 直属的代理商
     */
    @RequestMapping(value = "/signed-list-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("010002")
    public Response listIts(MerchantSignedListRequest request) {
        // Scope 2 is shared with listSubAgent; the two handlers differ only in their permission
        // code.
        return list(request, 2);
    }

    /**
     * 我代理商自己签约的商户
     */
    @RequestMapping(value = "/signed-list-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("010007")
    public Response listAgentSelf(MerchantSignedListRequest request) {
        // Scope 3 is shared with listSubAgentSelf; only the permission code differs.
        return list(request, 3);
    }

    /**
     * 直属的子代理商
     */
    @RequestMapping(value = "/signed-list-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission("010003")
    public Response listSubAgent(MerchantSignedListRequest request) {
        // Same scope as listIts, so both return the same result for the same request.
        return list(request, 2);
    }

    /**
     * 子代理商自己签约的商户
     */
    @RequestMapping(value = "/signed-list-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission("010008")
    public Response listSubAgentSelf(MerchantSignedListRequest request) {
        // Same scope as listAgentSelf.
        return list(request, 3);
    }

    /**
     * Builds the query condition from the request plus the logged-in manager, runs the paged
     * query, and rewrites each row's status codes in place before the result is returned.
     */
    private Response list(MerchantSignedListRequest request, int queryScope){
        MerchantSignedCondition condition = new MerchantSignedCondition();
        // Copies matching request fields first; agentId and managerId are then set explicitly, so
        // these later setters win over anything the copy put there.
        BeanFieldUtils.copyProperties(request, condition);
        condition.setAgentId(request.getAgentId());
        condition.setManagerId(ThreadContext.getManagerId());
        condition.setQueryScope(queryScope);
        // The client version gates filtering by agent: a major version below 2, or a blank or null
        // version, replaces agentId with -1. For example, "1.9.3" splits into "1","9","3", 1 < 2,
        // so agentId becomes -1, while "2.0" keeps the request's agentId. A non-numeric first
        // segment such as "v2" makes Integer.parseInt throw NumberFormatException.
        if(StringUtils.isNotBlank(request.getVersion())){
            String[] s = request.getVersion().split("\\.");
            if(s != null && s.length > 0 && Integer.parseInt(s[0]) < 2){
                condition.setAgentId(-1L);
            }
        }else{
            condition.setAgentId(-1L);
        }

        PagingResult<MerchantSignedDTO> result = merchantSignedQuery.queryMerchantSignedList(condition);
        // Only a null version selects the old texts; an empty string gets the new texts here even
        // though it was already treated as an old client for agentId above.
        if(request.getVersion() == null){
            /* 旧版 */
            result.getItems().forEach(o -> {
                MerchantSignedDTO dto = o;
                setStatusTextOld(dto);
            });
        }else {
            result.getItems().forEach(o -> {
                MerchantSignedDTO dto = o;
                setStatusText(dto, queryScope);
            });
        }
        return Response.success(result);
    }

    /**
     * Builds one menu entry from a component row and the dto's channel fields. The code picks the
     * channel: 010101 is wx (type 4), 010102 best (1), 010103 Alipay (3), 010104 Lkl (2), 010105
     * MyBank (5). It reads the converted values written by setStatusText, so that must run first.
     * A code outside these five leaves type, status and signSort unset.
     */
    private MerchantSignedDTO.SignMenu getSignMenu(MerchantSignedDTO dto, ComponentInfoDTO ele, int queryScope) {
        MerchantSignedDTO.SignMenu menu = new MerchantSignedDTO.SignMenu();
        menu.setMenuSort(ele.getMenuSort());
        menu.setMenuText(ele.getName());
        menu.setSignText(ele.getDescription());
        switch (ele.getCode()) {
            case "010101":
                menu.setType(4);
                menu.setSignStatus(dto.getWxSigned());
                menu.setSignStatusText(dto.getWxSignedText());
                setAppSignedSort(dto.getWxSigned(), menu);
                break;
            case "010102":
                menu.setType(1);
                menu.setSignStatus(dto.getBestSigned());
                menu.setSignStatusText(dto.getBestSignedText());
                setAppSignedSort(dto.getBestSigned(), menu);
                break;
            case "010103":
                menu.setType(3);
                menu.setSignStatus(dto.getAlipaySigned());
                menu.setSignStatusText(dto.getAlipaySignedText());
                setAliSignedSort(dto.getAlipaySigned(), menu, queryScope);
                break;
            case "010104":
                menu.setType(2);
                menu.setSignStatus(dto.getLklSigned());
                menu.setSignStatusText(dto.getLklSignedText());
                setAppSignedSort(dto.getLklSigned(), menu);
                break;
            case "010105":
                menu.setType(5);
                menu.setSignStatus(dto.getMybankSigned());
                menu.setSignStatusText(dto.getMybankSignedText());
                setAppSignedSort(dto.getMybankSigned(), menu);
                break;
            default:
                break;
        }
        return menu;
    }

    /**
     * Turns a converted app status into the primary sort key; lower keys sort first in info.
     * Status 2 gives 1, 4 gives 2, 0 and 1 both give 3, and 3 gives 4. Any other value throws
     * BaseException. A null value throws NullPointerException when the switch unboxes it. The
     * parameter is named wxSigned, but getSignMenu passes the best, Lkl and MyBank statuses here
     * too.
     */
    public void setAppSignedSort(Integer wxSigned, MerchantSignedDTO.SignMenu menu) {
        switch (wxSigned) {
            case 0:
                menu.setSignSort(3);
                break;
            case 1:
                menu.setSignSort(3);
                break;
            case 2:
                menu.setSignSort(1);
                break;
            case 3:
                menu.setSignSort(4);
                break;
            case 4:
                menu.setSignSort(2);
                break;
            default:
                throw  new BaseException("100", "进件状态有误");
        }
    }

    /**
     * Alipay variant, covering the seven converted values 0 to 6. Status 2 depends on scope: with
     * scope 1 it gets sort 3, so it sits with the 0 and 1 entries; with any other scope it gets 1
     * and sorts first. Statuses 5 and 6 share keys with 3 and 4.
     */
    public void setAliSignedSort(Integer wxSigned, MerchantSignedDTO.SignMenu menu, int queryScope) {
        switch(wxSigned) {
            case 0:
                menu.setSignSort(3);
                break;
            case 1:
                menu.setSignSort(3);
                break;
            case 2:
                if(queryScope == 1){
                    menu.setSignSort(3);
                }else{
                    menu.setSignSort(1);
                }
                break;
            case 3:
                menu.setSignSort(4);
                break;
            case 4:
                menu.setSignSort(2);
                break;
            case 5:
                menu.setSignSort(4);
                break;
            case 6:
                menu.setSignSort(2);
                break;
            default:
                throw  new BaseException("100", "支付宝进件状态有误");
        }
    }

    /**
     * 全部
     */
    @RequestMapping(value = "/signed-info-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission("010004")
    public Response infoAll(@PathVariable Long id, @RequestParam(required = false) String version) {
        // Detail for scope 1; like the list handlers, version only chooses between the old and new
        // response formats.
        return info(id, version, 1);
    }

    /**
     * 直属的代理商
     */
    @RequestMapping(value = "/signed-info-agent-its/{id}", method = RequestMethod.POST)
    @Login
    @Permission("010005")
    public Response infoIts(@PathVariable Long id, @RequestParam(required = false) String version) {
        // Scope 2, shared with infoSubAgent.
        return info(id, version, 2);
    }

    /**
     * 我代理商自己签约的商户
     */
    @RequestMapping(value = "/signed-info-agent-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission("010009")
    public Response infoAgentSelf(@PathVariable Long id, @RequestParam(required = false) String version) {
        // Scope 3, shared with infoSubAgentSelf.
        return info(id, version, 3);
    }

    /**
     * 直属的子代理商
     */
    @RequestMapping(value = "/signed-info-sub-agent-its/{id}", method = RequestMethod.POST)
    @Login
    @Permission("010006")
    public Response infoSubAgent(@PathVariable Long id, @RequestParam(required = false) String version) {
        // Same scope as infoIts; only the permission differs.
        return info(id, version, 2);
    }

    /**
     * 子代理商自己签约的商户
     */
    @RequestMapping(value = "/signed-info-sub-agent-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission("010010")
    public Response infoSubAgentSelf(@PathVariable Long id, @RequestParam(required = false) String version) {
        // Same scope as infoAgentSelf.
        return info(id, version, 3);
    }

    /**
     * app更新拉卡拉签约费率
     */
    @RequestMapping(value = "/updateLklFee", method = RequestMethod.POST)
    @Login
    public Response updateLklFee(@RequestBody SignLklPolyFeeRequest request, BindingResult bindingResult){
        // The range check runs before the binding errors are read, so an out-of-range fee throws
        // BaseException even when the request also has field errors.
        checkLklFee(request);
        if (bindingResult.hasErrors()) {
            /* 信息不完善 */
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());//返回第一个错误信息
        }

        /* 配置aliyun  图片转换为域名访问 */
        String host = aliyunConfig.getOuterDomain();
        // Same host choice as imgLocationConvert; only the "imgAgreement" field of the request is
        // converted, with conversion type 1, before the request is copied into the command.
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        ImgUrlConvertUtils.convert(1, host, request, "imgAgreement");
        SubmitSignLklPolyUpdateFeeCommand command = new SubmitSignLklPolyUpdateFeeCommand();
        BeanFieldUtils.copyProperties(request, command);
        // The channel result is passed straight through: on failure its message becomes the
        // failure text.
        LklPolyMerchantResult result = signLklPolyMerchantApplication.updateFee(command);
        if(result.isSuccess()){
            return Response.success(null);
        }else {
            return Response.failure("", result.getMessage());
        }
    }

    /**
     * Rewrites a MyBank merchant's wx and Alipay T1 fees by loading the saved three-step form,
     * patching its second step and resubmitting all three steps through editToMyBank.
     */
    @RequestMapping(value = "/updateMyBankFee", method = RequestMethod.POST)
    @Login
    public Response updateMyBankFee(@RequestBody UpdateMyBankFeeRequest request,  BindingResult bindingResult){
        // Range check first, as in updateLklFee, so BaseException can come before binding errors
        // are reported.
        checkMyBankFee(request);
        Long managerId = ThreadContext.getManagerId();
        if (bindingResult.hasErrors()) {
            /* 信息不完善 */
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());//返回第一个错误信息
        }
        // Edits the stored form rather than building a new one, so every field not touched below
        // is resent with its saved value.
        SignMyBankMerchantInfoDTO dto = signMyBankMerchantQuery.getMerchantDetailByMerchantId(request.getMerchantId());
        if(dto == null){
            throw new BaseException("100", "网商进件信息不存在");
        }else {
            // Only non-null fees overwrite the saved ones, written with BigDecimal.toString; for
            // example, 0.38 becomes "0.38".
            if(request.getWechatPayFee() != null){
                dto.getSecondStepInfo().setWxT1Fee(request.getWechatPayFee().toString());
            }
            if(request.getAlipayWalletFee() != null){
                dto.getSecondStepInfo().setAliT1Fee(request.getAlipayWalletFee().toString());
            }
        }
        SubmitMyBankFirstStepCommand first = new SubmitMyBankFirstStepCommand();
        SubmitMyBankSecondStepCommand second = new SubmitMyBankSecondStepCommand();
        SubmitMyBankThirdStepCommand third = new SubmitMyBankThirdStepCommand();
        // Spring's BeanUtils copies properties by matching name and type from each step DTO into
        // its command.
        BeanUtils.copyProperties(dto.getFirstStepInfo(), first);
        BeanUtils.copyProperties(dto.getSecondStepInfo(), second);
        BeanUtils.copyProperties(dto.getThirdStepInfo(), third);
        // Only the third step has its photo fields converted, using type 1, the same type
        // updateLklFee uses.
        imgLocationConvert(third, 1);
        // agreed is carried over from the top-level DTO, since the third-step copy above does not
        // set it.
        third.setAgreed(dto.getAgreed());
        signMyBankMerchantApplication.editToMyBank(managerId, request.getMerchantId(), first, second, third);
        return Response.success(null);
    }

    /**
     * Returns one merchant's detail. While a channel is THIRD_AUDITING it first pulls that
     * channel's status from the channel and pushes a notification. The MyBank block runs before
     * the Lkl block, and each ends by re-reading the record, so the Lkl check sees the refreshed
     * data. The status conversion then runs once on the final dto.
     */
    private Response info(Long id, String version, int queryScope){
        UserInfoDTO user = ThreadContext.getCurrentUser();
        Long managerId = user.getManagerId();
        // Loaded for every request, but only its id is used, and only inside the MyBank refresh
        // branch below.
        SignMyBankMerchant signMyBankMerchant = signMyBankMerchantRepository.fromMerchantId(id);
        MerchantSignedDTO dto = merchantSignedQuery.queryMerchantSignedInfo(id);
        boolean result;
        // The status is compared as a byte against the enum's code; the whole refresh runs only
        // for THIRD_AUDITING.
        if(dto != null && SignMyBankMerchant.SignStatus.THIRD_AUDITING.code.equals(dto.getMybankSigned().byteValue())) {
            MyBankMerchantResult merchantResult = signMyBankMerchantApplication.refreshMerchant(signMyBankMerchant.getId());
            // 审核成功
            if (!(SignMyBankMerchant.SignStatus.APPROVED.code.equals(dto.getMybankSigned().byteValue())) && Boolean.TRUE.equals(merchantResult.isSuccess())
                    && merchantResult.getMessage() == null) {
                // Approval is taken as isSuccess true with a null message. It sends a success push
                // with 0 as the channel argument, logs the push result, and publishes an update
                // with 14L through signProducer.
                result = bcrmGeTuiService.geTui(id, managerId, true, (byte) 0, MsgTypeEnum.SIGN.getType());
                log.info("个推返回结果：{}", result);
                updateSignMerchantBaseProducer.updateSignMerchantBaseMq(id, 14L, signProducer);
            }
            // 审核失败
            if (!(SignMyBankMerchant.SignStatus.REFUSED.code.equals(dto.getMybankSigned().byteValue())) && Boolean.FALSE.equals(merchantResult.isSuccess())
                    && merchantResult.getMessage() != null) {
                // Failure is taken as isSuccess false with a non-null message, and gets a failure
                // push only, with no MQ update. Any other combination sends nothing.
                result = bcrmGeTuiService.geTui(id, managerId, false, (byte) 0, MsgTypeEnum.SIGN.getType());
                log.info("个推返回结果：{}", result);
            }
            // Re-reads the merchant so later steps see the status refreshMerchant may have stored.
            // The copy goes from the fresh DTO into dto, so the dto the menu lambda captures stays
            // the same object.
            MerchantSignedDTO merchantSignedDTO = merchantSignedQuery.queryMerchantSignedInfo(id);
            BeanUtils.copyProperties(merchantSignedDTO, dto);
        }
        if (dto != null && LklPolyMerchant.SignStatus.THIRD_AUDITING.code.equals(dto.getLklSigned().byteValue())){
            // A missing LklPoly record throws BaseException here, even though the list status said
            // THIRD_AUDITING.
            LklPolyMerchant lklPolyMerchant = lklPolyMerchantRepository.fromMerchantId(new MerchantId(id));
            if(lklPolyMerchant == null){
                throw  new BaseException("100", "拉卡拉进件信息不存在");
            }
            // Refresh is keyed by the LklPoly record's own id, not by the merchant id.
            LklRefreshMerchantResponse response = signLklPolyMerchantApplication.refresh(lklPolyMerchant.getId().getId());
            // 拉卡拉审核通过
            if (!LklPolyMerchant.SignStatus.APPROVED.code.equals(dto.getLklSigned().byteValue()) && "T".equals(response.getIsSuccess())
                    && "2".equals(response.getStatus())){
                // Requires both "T" and status "2". It sends a success push with 1 as the channel
                // argument and publishes an update with 13L; unlike the MyBank branch, the push
                // result is not logged.
                result = bcrmGeTuiService.geTui(id, managerId, true, (byte)1, MsgTypeEnum.SIGN.getType());
                updateSignMerchantBaseProducer.updateSignMerchantBaseMq(id, 13L, signProducer);
            }
            // 拉卡拉审核未通过
            if (!LklPolyMerchant.SignStatus.REFUSED.code.equals(dto.getLklSigned().byteValue())
                    && "T".equals(response.getIsSuccess()) && "5".equals(response.getStatus())){
                // Requires "T" and status "5" and sends only a failure push. Any other response
                // sends nothing, and the record is still re-read below.
                result = bcrmGeTuiService.geTui(id, managerId, false, (byte)1, MsgTypeEnum.SIGN.getType());
            }
            MerchantSignedDTO merchantSignedDTO = merchantSignedQuery.queryMerchantSignedInfo(id);
            BeanUtils.copyProperties(merchantSignedDTO, dto);
        }
        if (dto != null) {
            // Any non-null version, including an empty one, gets the five-channel format with
            // menus and the QR flag; null gets only the old three-channel texts.
            if(version != null){
                // Must run before getSignMenu: it replaces the raw codes with converted values,
                // which the sort-key switches require.
                setStatusText(dto, queryScope);
                List<ComponentInfoDTO> mobilepayMenu = componentQuery.findMobilepayMenu();
                List<MerchantSignedDTO.SignMenu> signMenus = new ArrayList<>();
                mobilepayMenu.forEach(ele -> {
                    MerchantSignedDTO.SignMenu menu = getSignMenu(dto, ele, queryScope);
                    signMenus.add(menu);
                });
                // Sorts ascending by signSort and breaks ties with the component's menuSort. For
                // example, a wx entry with signSort 1 comes before an Alipay entry with signSort 3
                // whatever their menuSort; two entries both at 3 are ordered by menuSort. Both
                // keys must be non-null.
                Collections.sort(signMenus, new Comparator<MerchantSignedDTO.SignMenu>() {
                    @Override
                    public int compare(MerchantSignedDTO.SignMenu o1, MerchantSignedDTO.SignMenu o2) {
                        if (o1.getSignSort() .equals( o2.getSignSort())){
                            return o1.getMenuSort() .compareTo( o2.getMenuSort());
                        } else {
                            return  o1.getSignSort().compareTo(o2.getSignSort());
                        }
                    }
                });
                dto.setSignMenus(signMenus);
                // hasQRCode is true when at least one QR code bound to this merchant still has
                // status 0; an empty or null result gives false.
                InQrcodeExample inQrcodeExample = new InQrcodeExample();
                inQrcodeExample.createCriteria()
                        .andMerchantIdEqualTo(id)
                        .andStatusEqualTo((byte)0);//0 未使用
                List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
                if(inQrcodes == null || inQrcodes.size() == 0){
                    dto.setHasQRCode(false);
                }else{
                    dto.setHasQRCode(true);
                }
            }else{
                setStatusTextOld(dto);
            }

        }
        // An unknown id is not an error: the response succeeds with a null body.
        return Response.success(dto);
    }

    /**
     * Overwrites the five status fields with converted values, then writes the texts: highname for
     * scope 1, name for scopes 2 and 3. It mutates the dto in place and is not idempotent, because
     * a second call would treat converted values as raw codes.
     */
    private void setStatusText(MerchantSignedDTO dto, int queryScope) {
        AliSignedStatus ali = newAlipayConvertStatus(dto.getAlipaySigned());
        NewAppSignedStatus wx = newWxConvertStatus(dto.getWxSigned());
        NewAppSignedStatus best = newBestpayConvertStatus(dto.getBestSigned());
        NewAppSignedStatus lkl = lklConvertStatus(dto.getLklSigned());
        NewAppSignedStatus mybank = myBankConvertStatus(dto.getMybankSigned());
        dto.setAlipaySigned(ali.value);
        dto.setWxSigned(wx.value);
        dto.setBestSigned(best.value);
        dto.setLklSigned(lkl.value);
        dto.setMybankSigned(mybank.value);
        if(queryScope == 1) {
            dto.setAlipaySignedText(ali.highname);
            dto.setWxSignedText(wx.highname);
            dto.setBestSignedText(best.highname);
            dto.setLklSignedText(lkl.highname);
            dto.setMybankSignedText(mybank.highname);
        }else {
            dto.setAlipaySignedText(ali.name);
            dto.setWxSignedText(wx.name);
            dto.setBestSignedText(best.name);
            dto.setLklSignedText(lkl.name);
            dto.setMybankSignedText(mybank.name);
        }
    }

    /**
     * The old format covers only wx, Alipay and best; their text fields receive the status's code
     * rather than a display name. The Lkl and MyBank fields keep their raw codes.
     */
    private void setStatusTextOld(MerchantSignedDTO dto) {
        AppSignedStatus ali = oldAlipayConvertStatus(dto.getAlipaySigned());
        AppSignedStatus wx = oldWxConvertStatus(dto.getWxSigned());
        AppSignedStatus best = oldBestpayConvertStatus(dto.getBestSigned());
        dto.setWxSigned(wx.value);
        dto.setWxSignedText(wx.code);
        dto.setAlipaySigned(ali.value);
        dto.setAlipaySignedText(ali.code);
        dto.setBestSigned(best.value);
        dto.setBestSignedText(best.code);
    }

    /**
     * Values getByValue does not recognise map to NO_OPEN rather than failing. NOT_SIGNED,
     * NOT_PASSED and WAIT_REVIEW all read as not opened, and both auditing states read as
     * AUDITING. A null status throws NullPointerException at byteValue.
     */
    private AppSignedStatus oldWxConvertStatus(Integer status) {
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if(signedStatus == null){
            return AppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case SIGNED:
                return AppSignedStatus.OPENED;

            case NOT_SIGNED:
            case NOT_PASSED:
            case WAIT_REVIEW: //todo --待定
                return AppSignedStatus.NO_OPEN;

            case AUDITING:
            case TP_AUDITING:
                return AppSignedStatus.AUDITING;

            default:
                throw new IllegalArgumentException("微信支付签约非法status:" + status);
        }
    }

    /**
     * The value 0 maps to NO_OPEN before the switch, so NOT_SIGNED needs no case. NOT_PASSED
     * becomes SIGNED_FAILER and WAIT_REVIEW keeps its own state. Any state without a case throws
     * IllegalArgumentException.
     */
    private NewAppSignedStatus newWxConvertStatus(Integer status) {
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if(signedStatus.value == (byte) (0x00))
            return NewAppSignedStatus.NO_OPEN;
        switch (signedStatus) {
            case SIGNED:
                return NewAppSignedStatus.SIGNED;

            case NOT_PASSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;

            default:
                throw new IllegalArgumentException("微信支付签约非法status:" + status);
        }
    }

    /**
     * For Alipay the old format has no auditing state: only SIGNED reads as OPENED, and every
     * other known state, auditing included, reads as NO_OPEN.
     */
    private AppSignedStatus oldAlipayConvertStatus(Integer status) {
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if(signedStatus == null){
            return AppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case SIGNED:
                return AppSignedStatus.OPENED;

            case NOT_SIGNED:
            case NOT_PASSED:
            case WAIT_REVIEW:
            case AUDITING:
            case TP_AUDITING: //todo --待定
                return AppSignedStatus.NO_OPEN;

            default:
                throw new IllegalArgumentException("支付宝支付签约非法status:" + status);
        }
    }

    /**
     * Uses AliPayMerchant's own states instead of SignedStatus. Code 0 gives NO_STATUS, and the
     * six known states map one-to-one to AliSignedStatus constants of the same name. These supply
     * the values 0 to 6 that setAliSignedSort accepts.
     */
    private AliSignedStatus newAlipayConvertStatus(Integer status) {
        AliPayMerchant.SignStatus signedStatus = AliPayMerchant.SignStatus.getByCode(status.byteValue());
        if(signedStatus.getCode() == (byte) (0X00)|| signedStatus.getCode() == null)
            return AliSignedStatus.NO_STATUS;
        switch (signedStatus) {
            case APPLICATION_OPENED:
                return AliSignedStatus.APPLICATION_OPENED;

            case APPLICATION_SUBMIT:
                return AliSignedStatus.APPLICATION_SUBMIT;

            case APPLICATION_SUCCESS:
                return AliSignedStatus.APPLICATION_SUCCESS;

            case APPLICATION_FAILURE:
                return AliSignedStatus.APPLICATION_FAILURE;

            case AUTHORIZATION_SUCCESS:
                return AliSignedStatus.AUTHORIZATION_SUCCESS;

            case AUTHORIZATION_FAILURE:
                return AliSignedStatus.AUTHORIZATION_FAILURE;

            default:
                throw new IllegalArgumentException("支付宝支付签约非法status:" + status);
        }
    }

    /**
     * Same mapping as oldWxConvertStatus: SIGNED is OPENED, both auditing states are AUDITING, and
     * the rest, including unknown values, are NO_OPEN.
     */
    private AppSignedStatus oldBestpayConvertStatus(Integer status) {
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if(signedStatus == null){
            return AppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case SIGNED:
                return AppSignedStatus.OPENED;

            case NOT_SIGNED:
            case NOT_PASSED:
            case WAIT_REVIEW:
                return AppSignedStatus.NO_OPEN;

            case AUDITING:
            case TP_AUDITING:
                return AppSignedStatus.AUDITING;
            default:
                throw new IllegalArgumentException("翼支付签约非法status:" + status);
        }
    }

    /**
     * Same mapping as newWxConvertStatus, but the error text names this channel.
     */
    private NewAppSignedStatus newBestpayConvertStatus(Integer status) {
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if(signedStatus.value == (byte) (0x00)){
            return NewAppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case SIGNED:
                return NewAppSignedStatus.SIGNED;

            case NOT_PASSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;
            default:
                throw new IllegalArgumentException("翼支付签约非法status:" + status);
        }
    }

    /**
     * No shortcut for 0 here: NOT_OPENED has its own case. AGENT_AUDITING shows as WAIT_REVIEW,
     * while AUDITING and THIRD_AUDITING both show as AUDITING, so a refresh pending in info looks
     * the same to the app as ordinary review.
     */
    private NewAppSignedStatus lklConvertStatus(Integer status) {
        LklPolyMerchant.SignStatus signedStatus = LklPolyMerchant.SignStatus.getByValue(status.byteValue());
        switch (signedStatus) {
            case NOT_OPENED:
                return NewAppSignedStatus.NO_OPEN;
            case AGENT_AUDITING:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            case THIRD_AUDITING:
                return NewAppSignedStatus.AUDITING;
            case APPROVED:
                return NewAppSignedStatus.SIGNED;
            case REFUSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("拉卡拉签约非法status:" + status);
        }
    }

    /**
     * Like lklConvertStatus, with WX_AUDITING also shown as AUDITING.
     */
    private  NewAppSignedStatus myBankConvertStatus(Integer status){
        SignMyBankMerchant.SignStatus signedStatus = SignMyBankMerchant.SignStatus.getByValue(status.byteValue());
        switch (signedStatus) {
            case NOT_OPENED:
                return NewAppSignedStatus.NO_OPEN;
            case AGENT_AUDITING:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            case THIRD_AUDITING:
            case WX_AUDITING:
                return NewAppSignedStatus.AUDITING;
            case APPROVED:
                return NewAppSignedStatus.SIGNED;
            case REFUSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("网商银行签约非法status:" + status);
        }
    }

    /**
     * 按转换类型转换图片路径
     */
    private void imgLocationConvert(Object dto, int imgConverType) {
        // A null target is skipped. Seven fixed photo fields are converted by name with the given
        // conversion type against the chosen host.
        if(dto !=null) {
            /* 配置aliyun  图片转换为域名访问 */
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "certPhotoA");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "certPhotoB");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "licensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "prgPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "industryLicensePhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "shopPhoto");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "otherPhoto");
        }
    }

    /**
     * 更新网商银行费率验证
     */
    public void checkMyBankFee(UpdateMyBankFeeRequest request){
        // Bounds come from mybank.fee.lowlimit and mybank.fee.toplimit. If either is missing or
        // not a number, the exception is logged with both raw values and no range check is done,
        // so every fee is accepted. Bounds are inclusive and null fees are skipped. For example,
        // with bounds 0.2 and 0.6, a fee of 0.6 passes and 0.61 throws.
        BigDecimal low = null;
        BigDecimal top = null;
        BigDecimal wxfee = request.getWechatPayFee();
        BigDecimal alifee = request.getAlipayWalletFee();
        try {
            low = new BigDecimal(environment.getProperty("mybank.fee.lowlimit"));
            top = new BigDecimal(environment.getProperty("mybank.fee.toplimit"));
        } catch (Exception e) {
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.lowlimit={}", environment.getProperty("mybank.fee.lowlimit", ""));
            log.warn("获取属性值转换BigDecimal失败：mybank.fee.toplimit={}", environment.getProperty("mybank.fee.toplimit", ""));
            log.warn(e.getMessage(), e);
        }
        if (low != null && top != null) {
            //微信费率
            if (wxfee != null && (wxfee.compareTo(low) < 0 || wxfee.compareTo(top) > 0)) {
                throw new BaseException("100", "微信费率必须在"+low+"%到"+top+"%");
            }
            //支付宝费率
            if (alifee != null && (alifee.compareTo(low) < 0 || alifee.compareTo(top) > 0)) {
                throw new BaseException("100", "支付宝费率必须在"+low+"%到"+top+"%");
            }
        }
    }

    /**
     *更新拉卡拉进件费率验证
     */
    public void checkLklFee(SignLklPolyFeeRequest request){
        // Uses the lakala.poly.fee.lowlimit and lakala.poly.fee.toplimit bounds, and skips the
        // whole check if either cannot be parsed. Once the bounds are set, the wx and Alipay fees
        // are required: a null one throws NullPointerException at compareTo. Bounds are inclusive.
        BigDecimal low = null;
        BigDecimal top = null;
        BigDecimal wxfee = request.getWechatPayFee();
        BigDecimal alifee = request.getAlipayWalletFee();
        BigDecimal uniFee = request.getUnionpayWalletFee();
        try {
            low = new BigDecimal(environment.getProperty("lakala.poly.fee.lowlimit"));
            top = new BigDecimal(environment.getProperty("lakala.poly.fee.toplimit"));
        } catch (Exception e) {
            log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.lowlimit={}", environment.getProperty("lakala.poly.fee.lowlimit", ""));
            log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.toplimit={}", environment.getProperty("lakala.poly.fee.toplimit", ""));
            log.warn(e.getMessage(), e);
        }
        if (low != null && top != null) {
            //微信费率
            if (wxfee.compareTo(low) < 0 || wxfee.compareTo(top) > 0) {
                throw new BaseException("100", "微信费率必须在"+low+"%到"+top+"%");
            }
            //支付宝费率
            if (alifee.compareTo(low) < 0 || alifee.compareTo(top) > 0) {
                throw new BaseException("100", "支付宝费率必须在"+low+"%到"+top+"%");
            }
            //银联费率
            if (uniFee != null && uniFee.compareTo(BigDecimal.ZERO) != 0) {
                if (uniFee.compareTo(low) < 0 || uniFee.compareTo(top) > 0) {
                    throw new BaseException("100", "银联费率必须在" + low + "%到" + top + "%");
                }
            }
        }
    }
}
