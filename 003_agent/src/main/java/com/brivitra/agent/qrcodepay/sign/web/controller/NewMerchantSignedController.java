/*
 * Serves the agent app's onboarding screens: paged lists of registration applications, paged lists
 * of per-channel payment signing records, and sub-agent lookups by name. Each endpoint copies its
 * request into a condition object, adds caller identity from ThreadContext, calls
 * MerchantSignedService and wraps the result with ResponseUtils. The signing list also rewrites
 * every item's five status fields (alipaySigned, wxSigned, bestSigned, lklSigned, mybankSigned) in
 * place. Each field becomes an app-facing status value plus a text, and the text variant is chosen
 * by query scope. An unmapped status in any single item makes the whole list request throw.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantRegisterCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantRegisterDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SubAgentDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.MerchantSignedService;
import com.brivitra.agent.qrcodepay.sign.web.controller.status.AliSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.controller.status.NewAppSignedStatus;
import com.brivitra.agent.qrcodepay.sign.web.request.MerchantRegisterListRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.MerchantSignedListRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SearchMerchantRegisterResponse;
import com.brivitra.agent.qrcodepay.sign.web.request.SubAgentResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.commons.response.UnderlineResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/signed-merchant")
@Api(value = "入驻申请商户列表", tags = "入驻")
public class NewMerchantSignedController {

    /**
     * Injected once through the constructor and shared by every endpoint.
     */
    private final MerchantSignedService merchantSignedService;

    @Autowired
    public NewMerchantSignedController(MerchantSignedService merchantSignedService) {
        this.merchantSignedService = merchantSignedService;
    }

    /**
     * Paged registration list for the logged-in agent.
     */
    @Login
    @Permission(value = "611001")
    @RequestMapping(value = "/agent-register-list", method = RequestMethod.POST)
    @ApiOperation(value = "运营商高级--入驻申请列表",notes = "运营商高级--入驻申请列表")
    public UnderlineResponse<SearchMerchantRegisterResponse> agentMerchantRegister(MerchantRegisterListRequest request) {
        MerchantRegisterCondition condition = new MerchantRegisterCondition();
        BeanFieldUtils.copyProperties(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        // This runs after the bean copy so that the agent id taken from the thread context wins
        // over any value copied from the request.
        condition.setAgentId(ThreadContext.getAgentId());
        PagingResult<MerchantRegisterDTO> pagingResult = merchantSignedService.merchantRegisterList(condition);
        // The callback fills registerId from the DTO's id and enteringUrl from its returnUrl, two
        // fields the DTO and the response name differently.
        List<SearchMerchantRegisterResponse> respList = CJBeanUtils.convertCollection(pagingResult.getItems(),SearchMerchantRegisterResponse.class,
                ((dto, resp) -> {
            resp.setRegisterId(dto.getId());
            resp.setEnteringUrl(dto.getReturnUrl());
        }));
        // The request's page settings and the service's paging result are combined with the
        // converted items, which are returned under the name registerList.
        return  ResponseUtils.successPage(request.getPage(), pagingResult, "registerList", respList);
    }

    /**
     * Same flow as agentMerchantRegister, including the agent id taken from the thread context.
     * Only the path and the permission code checked differ.
     */
    @Login
    @Permission(value = "611002")
    @RequestMapping(value = "/agent-register-list-self", method = RequestMethod.POST)
    @ApiOperation(value = "运营商普通-入驻申请列表",notes = "运营商普通-入驻申请列表")
    public UnderlineResponse<SearchMerchantRegisterResponse> subAgentMerchantRegister(MerchantRegisterListRequest request) {
        MerchantRegisterCondition condition = new MerchantRegisterCondition();
        BeanFieldUtils.copyProperties(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        condition.setAgentId(ThreadContext.getAgentId());
        PagingResult<MerchantRegisterDTO> pagingResult = merchantSignedService.merchantRegisterList(condition);
        List<SearchMerchantRegisterResponse> respList = CJBeanUtils.convertCollection(pagingResult.getItems(),SearchMerchantRegisterResponse.class,
                ((dto, resp) -> {
                    resp.setRegisterId(dto.getId());
                    resp.setEnteringUrl(dto.getReturnUrl());
                }));
        return  ResponseUtils.successPage(request.getPage(), pagingResult, "registerList", respList);
    }

    /**
     * Looks up sub-agents by the optional name filter. The empty callback means no mapping is
     * added beyond what convertCollection does itself.
     */
    @RequestMapping(value = "/sub-list-agent-its", method = RequestMethod.POST)
    @Login
    @ApiOperation("运营商高级业务员查询渠道商列表")
    public UnderlineResponse<List<SubAgentResponse>> listSubAgent(String subAgentName) {
        List<SubAgentDTO> list = merchantSignedService.subAgentList(subAgentName);
        List<SubAgentResponse> respList = CJBeanUtils.convertCollection(list,SubAgentResponse.class,
                (dto,resp)->{ });
        return ResponseUtils.success(respList);
    }

    /**
     * Performs the same service call and conversion as listSubAgent under a separate path.
     */
    @RequestMapping(value = "/sub-list-agent-self", method = RequestMethod.POST)
    @Login
    @ApiOperation("运营商普通 查询渠道商列表")
    public UnderlineResponse<List<SubAgentResponse>> listSubAgentSelf(String subAgentName) {
        List<SubAgentDTO> list = merchantSignedService.subAgentList(subAgentName);
        List<SubAgentResponse> respList = CJBeanUtils.convertCollection(list,SubAgentResponse.class,
                (dto,resp)->{ });
        return ResponseUtils.success(respList);
    }

    @RequestMapping(value = "/list-agent-its", method = RequestMethod.POST)
    @Login
    @ApiOperation(value = "查看商户支付签约列表(运营商)")
    public Response listIts(MerchantSignedListRequest request) {
        // Scope 2 is handed to the service through the condition, and setStatusText uses it to
        // pick the plain status text.
        return list(request,2);
    }

    @RequestMapping(value = "/list-agent-self", method = RequestMethod.POST)
    @Login
    @ApiOperation(value = "查看商户支付签约列表(运营商普通)")
    public Response listAgentSelf(MerchantSignedListRequest request) {
        // Scope 3 follows the same path as scope 2 and also gets the plain status text.
        return list(request,3);
    }

    /**
     * Builds the signing-list condition from the request, the caller's manager id and the given
     * scope. The app version then decides whether the requested agent id is kept.
     */
    private Response list(MerchantSignedListRequest request,int queryScope){
        MerchantSignedCondition condition = new MerchantSignedCondition();
        BeanFieldUtils.copyProperties(request, condition);
        condition.setAgentId(request.getAgentId());
        condition.setManagerId(ThreadContext.getManagerId());
        condition.setQueryScope(queryScope);
        // Only the part before the first dot is compared. For example, "1.9.3" gives 1 < 2, so the
        // agent id is forced to -1, while "2.0.1" keeps the request's agentId. A missing or blank
        // version is handled like an old client.
        if (StringUtils.isNotBlank(request.getVersion())){
            //判断客户端版本
            String[] s = request.getVersion().split("\\.");
            if (s != null && s.length > 0){
                // A non-numeric leading part such as "v2" makes parseInt throw
                // NumberFormatException, which fails the request.
                if (Integer.parseInt(s[0]) < 2){
                    //老版本客户端
                    //仅展示agentId为-1下的商户签约信息
                    condition.setAgentId(-1l);
                }
            }
        }else{
            //仅展示agentId为-1下的商户签约信息
            condition.setAgentId(-1l);
        }
        // The items are changed in place, so the returned result carries the converted codes and
        // texts instead of the stored status codes.
        PagingResult<MerchantSignedDTO> result = merchantSignedService.merchantSignedList(condition);
        //设置状态text
        result.getItems().forEach(item -> setStatusText(item,queryScope));
        return ResponseUtils.success(result);
    }

    /**
     * Each channel's status is converted while all five stored codes are still intact. The code
     * and the text are then written back, and the scope selects the highname text for scope 1 and
     * the name text for any other scope.
     */
    private void setStatusText(MerchantSignedDTO dto,int queryScope){
        AliSignedStatus ali = newAlipayConvertStatus(dto.getAlipaySigned());
        NewAppSignedStatus wx = newWxConvertStatus(dto.getWxSigned());
        NewAppSignedStatus best = newBestpayConvertStatus(dto.getBestSigned());
        NewAppSignedStatus lkl = lklConvertStatus(dto.getLklSigned());
        NewAppSignedStatus mybank = myBankConvertStatus(dto.getMybankSigned());
        //设置值
        dto.setAlipaySigned(ali.value);
        dto.setWxSigned(wx.value);
        dto.setBestSigned(best.value);
        dto.setLklSigned(lkl.value);
        dto.setMybankSigned(mybank.value);
        if(queryScope== 1){
            dto.setAlipaySignedText(ali.highname);
            dto.setWxSignedText(wx.highname);
            dto.setBestSignedText(best.highname);
            dto.setLklSignedText(lkl.highname);
            dto.setMybankSignedText(mybank.highname);
        }else{
            dto.setAlipaySignedText(ali.name);
            dto.setWxSignedText(wx.name);
            dto.setBestSignedText(best.name);
            dto.setLklSignedText(lkl.name);
            dto.setMybankSignedText(mybank.name);
        }
    }

    /**
     * 支付宝状态枚举装换
     */
    private AliSignedStatus newAlipayConvertStatus(Integer status) {
        // The Integer is narrowed with byteValue, which keeps only its low 8 bits, so 256 would be
        // read as 0. A null status fails at this call.
        AliPayMerchant.SignStatus signedStatus = AliPayMerchant.SignStatus.getByCode(status.byteValue());
        // Code 0 maps to NO_STATUS before the switch. The other six known codes map to same-named
        // AliSignedStatus constants.
        if (signedStatus.getCode().byteValue() == 0|| signedStatus.getCode() == null){
            return AliSignedStatus.NO_STATUS;
        }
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
                // An unmapped code throws and aborts the whole list, not just this item.
                throw new IllegalArgumentException("支付宝支付签约非法status:" + status);
        }
    }

    private NewAppSignedStatus newWxConvertStatus(Integer status){
        // The wxSigned and bestSigned fields share the SignedStatus codes. Value 0 is handled
        // before the switch and becomes NO_OPEN.
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if (signedStatus.value.byteValue() == 0){
            return NewAppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            // Internal and third-party auditing are shown to the app as one AUDITING state.
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;
            case SIGNED:
                return NewAppSignedStatus.SIGNED;
            case NOT_PASSED:
                // NOT_PASSED is shown as SIGNED_FAILER, the app's rejected state.
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("微信支付签约非法status:" + status);
        }
    }

    private NewAppSignedStatus newBestpayConvertStatus(Integer status){
        // Uses the same mapping as newWxConvertStatus and differs only in the exception message.
        SignedStatus signedStatus = SignedStatus.getByValue(status.byteValue());
        if (signedStatus.value.byteValue()==0){
            return NewAppSignedStatus.NO_OPEN;
        }
        switch (signedStatus) {
            case WAIT_REVIEW:
                return NewAppSignedStatus.WAIT_REVIEW;
            case AUDITING:
            case TP_AUDITING:
                return NewAppSignedStatus.AUDITING;
            case SIGNED:
                return NewAppSignedStatus.SIGNED;
            case NOT_PASSED:
                return NewAppSignedStatus.SIGNED_FAILER;
            default:
                throw new IllegalArgumentException("翼支付签约非法status:" + status);
        }
    }

    private NewAppSignedStatus lklConvertStatus(Integer status){
        // Not-opened is handled by a case here rather than by a zero check. Agent review maps to
        // WAIT_REVIEW, and both auditing stages map to AUDITING.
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

    private NewAppSignedStatus myBankConvertStatus(Integer status){
        // Follows the same mapping as lklConvertStatus, with the WX_AUDITING stage also folded
        // into AUDITING.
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
}
