/*
 * Serves JSON endpoints under /chainums-signed for Chinaums merchant signing: listing and viewing
 * merchants, step-by-step information entry, acceptance, rejection, changing the Chinaums number,
 * and device-code upkeep. Role-specific endpoints differ only in their @Permissions code and in
 * which session id they pass to shared private helpers. Both ids come from the
 * UserLoginInfoResponse stored under the session.user attribute: the user's agentId, or the user's
 * own id used as managerId. Lists go through searchMerchantList to SignChinaumsMerchantQuery,
 * scoped detail views run checkOwn before the query, and writes go to SignChinaumsApplication.
 * Information entry skips @Validated and instead validates by step, using the injected validator
 * with group classes.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignChinaumsApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignChinaumsMerchantRecordInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateChinaumsNumberCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.SignChinaumsMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.ChinaumsDeviceQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignChinaumsMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.ChinaumsDeviceCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.ChinaumsDeviceAddRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.ChinaumsDeviceDeleteRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.ChinaumsDeviceQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.ChinaumsDeviceUpdateRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignChinaumsMerchantAcceptRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignChinaumsMerchantQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignChinaumsMerchantRecordInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignChinaumsMerchantRejectRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.FirstStep;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.SecondStep;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.ThirdStep;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;

import javax.servlet.http.HttpSession;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/chainums-signed")
public class SignChinaumsController {

    @Autowired
    private SignChinaumsApplication signChinaumsApplication;
    @Autowired
    private SignChinaumsMerchantQuery signChinaumsMerchantQuery;
    /**
     * Used only by searchDevice.
     */
    @Autowired
    private ChinaumsDeviceQuery chinaumsDeviceQuery;
    /**
     * Used only by checkOwn.
     */
    @Autowired
    private MerchantQuery merchantQuery;
    /**
     * Used only by submitInformation, to validate the request against the group class for the
     * submitted step.
     */
    @Autowired
    private LocalValidatorFactoryBean validator;

    /**
     * 会话用户信息。
     */
    public static final String SESSION_USER = "session.user";


    /**
     * 根据条件查询全部商户（系统管理员）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "search-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175001")
    public Response searchAllMerchant(@Validated @RequestBody SignChinaumsMerchantQueryRequest request) {
        // Administrator scope passes both ids as null, so this controller sets no agent or manager
        // filter on the condition.
        return searchMerchantList(request, null, null);
    }

    /**
     * 根据条件查询全部商户（代理商代理商）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "search-agent-its", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175002")
    public Response searchAllMerchantAgentIts(@Validated @RequestBody SignChinaumsMerchantQueryRequest request, HttpSession session) {
        // The agent-its and sub-agent-its list endpoints both filter by the session's agent id and
        // differ only in their permission code.
        return searchMerchantList(request,getAgentId(session), null);
    }

    /**
     * 根据条件查询全部商户（代理商代理员工）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "search-sub-agent-its", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175003")
    public Response searchAllMerchantSubAgentIts(@Validated @RequestBody SignChinaumsMerchantQueryRequest request, HttpSession session) {
        return searchMerchantList(request, getAgentId(session), null);
    }

    /**
     * 根据条件查询全部商户（员工代理商）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "search-agent-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175004")
    public Response searchAllMerchantAgentSelf(@Validated @RequestBody SignChinaumsMerchantQueryRequest request, HttpSession session) {
        // The self list endpoints filter by the session user's own id as managerId and leave
        // agentId null.
        return searchMerchantList(request, null, getManagerId(session));
    }

    /**
     * 根据条件查询全部商户（员工代理员工）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "search-sub-agent-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175005")
    public Response searchAllMerchantSubAgentSelf(@Validated @RequestBody SignChinaumsMerchantQueryRequest request, HttpSession session) {
        return searchMerchantList(request, null, getManagerId(session));
    }

    /**
     * 商户信息录入查询详情（系统管理员）
     *
     * @return
     */
    @RequestMapping(value = "search-information-all/{merchantId}", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175006")
    public Response searchInformationAll(@PathVariable Long merchantId) {
        // Looks up the detail by merchant id with no ownership check. The scoped detail endpoints
        // call this method directly after running their own checkOwn.
        SignChinaumsMerchantInfoDTO signChinaumsMerchantInfoDTO = signChinaumsMerchantQuery.SearchDetail(merchantId);
        return ResponseUtils.success(signChinaumsMerchantInfoDTO);
    }

    /**
     * 商户信息录入查询详情（代理商代理商）
     *
     * @return
     */
    @RequestMapping(value = "search-information-agent-its/{merchantId}", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175007")
    public Response searchInformationAgentIts(@PathVariable Long merchantId, HttpSession session) {
        // Throws SignChinaumsMerchantNotExistException before any detail is read when the merchant
        // falls outside the agent's scope.
        checkOwn(merchantId, getAgentId(session), null);
        return searchInformationAll(merchantId);
    }

    /**
     * 商户信息录入查询详情（代理商代理员工）
     *
     * @return
     */
    @RequestMapping(value = "search-information-sub-agent-its/{merchantId}", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175008")
    public Response searchInformationSubAgentIts(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(merchantId, getAgentId(session), null);
        return searchInformationAll(merchantId);
    }

    /**
     * 商户信息录入查询详情（员工代理商）
     *
     * @return
     */
    @RequestMapping(value = "search-information-agent-self/{merchantId}", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175009")
    public Response searchInformationAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        // Ownership here is checked by the session user's id as manager, with agentId null.
        checkOwn(merchantId, null, getManagerId(session));
        return searchInformationAll(merchantId);
    }

    /**
     * 商户信息录入查询详情（员工代理员工）
     *
     * @return
     */
    @RequestMapping(value = "search-information-sub-agent-self/{merchantId}", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175010")
    public Response searchInformationSubAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(merchantId, null, getManagerId(session));
        return searchInformationAll(merchantId);
    }


    /**
     * 商户信息录入提交（代理商代理商）
     *
     * @return
     */
    @RequestMapping(value = "submit-information-agent-its", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175011")
    public Response submitInformationAgentIts(@RequestBody SignChinaumsMerchantRecordInfoRequest request,
                                              BindingResult bindingResult) {
        // The request has no @Validated, so field validation happens only inside
        // submitInformation, chosen by the step value. All four submit endpoints follow that same
        // path.
        return submitInformation(request, bindingResult);
    }

    /**
     * （代理商代理员工）
     *
     * @return
     */
    @RequestMapping(value = "submit-information-sub-agent-its", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175012")
    public Response submitInformationSubAgentIts(@RequestBody SignChinaumsMerchantRecordInfoRequest request,
                                                 BindingResult bindingResult) {
        return submitInformation(request, bindingResult);
    }

    /**
     * （员工代理商）
     *
     * @return
     */
    @RequestMapping(value = "submit-information-agent-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175013")
    public Response submitInformationAgentSelf(@RequestBody SignChinaumsMerchantRecordInfoRequest request,
                                               BindingResult bindingResult) {
        return submitInformation(request, bindingResult);
    }

    /**
     * （员工代理员工）
     *
     * @return
     */
    @RequestMapping(value = "submit-information-sub-agent-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175014")
    public Response submitInformationSubAgentSelf(@RequestBody SignChinaumsMerchantRecordInfoRequest request,
                                                  BindingResult bindingResult) {
        return submitInformation(request, bindingResult);
    }


    /**
     * 开通商户
     *
     * @return
     */
    @RequestMapping(value = "accepted", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175015")
    public Response accepted(@Validated @RequestBody SignChinaumsMerchantAcceptRequest request) {
        // Passes the record id and the Chinaums number straight to the application; any failure
        // propagates as an exception, since nothing is caught here.
        signChinaumsApplication.accept(request.getId(), request.getChinaumsNumber());
        return ResponseUtils.success();
    }

    /**
     * 修改商户编号
     *
     * @return
     */
    @RequestMapping(value = "update-chinaums-number", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175016")
    public Response updateChinaumsNumber(@Validated @RequestBody SignChinaumsMerchantAcceptRequest request) {
        // Reuses SignChinaumsMerchantAcceptRequest; copyProperties fills only the command
        // properties whose names and types match the request's.
        UpdateChinaumsNumberCommand command=new UpdateChinaumsNumberCommand();
        BeanUtils.copyProperties(request,command);
            signChinaumsApplication.updateChinaumsNumber(command);
            return ResponseUtils.success();
    }

    /**
     * 拒绝进件
     *
     * @return
     */
    @RequestMapping(value = "rejected", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175017")
    public Response rejected(@Validated @RequestBody SignChinaumsMerchantRejectRequest request, HttpSession session) {
        // The rejecting user's own id is passed along with the request's message.
        Long managerId = getManagerId(session);
        signChinaumsApplication.reject(request.getId(), request.getMessage(), managerId);
        return ResponseUtils.success();
    }

    /**
     * 根据条件查询全部设备编号
     *
     * @return
     */
    @RequestMapping(value = "search-device", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175018")
    public Response searchDevice(@Validated @RequestBody ChinaumsDeviceQueryRequest request) {
        // Request fields are copied first, then paging taken from request.getPage() is applied by
        // PageUtils.copyPage.
        ChinaumsDeviceCondition condition = new ChinaumsDeviceCondition();
        BeanUtils.copyProperties(request, condition);
        PageUtils.copyPage(condition, request.getPage());
        // The untyped PagingResult goes straight into the success response.
        PagingResult pagingResult = chinaumsDeviceQuery.seachAll(condition);
        return ResponseUtils.success(pagingResult);
    }

    /**
     * 根据商户id新增设备编号
     *
     * @return
     */
    @RequestMapping(value = "add-device", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175019")
    public Response addDevice(@Validated @RequestBody ChinaumsDeviceAddRequest request) {
        // Adds the request's device code to the merchant given by merchantId.
        signChinaumsApplication.addChinaumsDevice(request.getMerchantId(), request.getDeviceCode());
        return ResponseUtils.success();
    }

    /**
     * 修改设备编号
     *
     * @return
     */
    @RequestMapping(value = "update-device", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175020")
    public Response updateDevice(@Validated @RequestBody ChinaumsDeviceUpdateRequest request) {
        // Changes the code of an existing device record identified by id.
        signChinaumsApplication.updateDevice(request.getId(), request.getDeviceCode());
        return ResponseUtils.success();
    }

    /**
     * 根据id删除设备信息
     *
     * @param request id
     * @return respose
     */
    @RequestMapping(value = "delete-device", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("175021")
    public Response deleteDevice(@Validated @RequestBody ChinaumsDeviceDeleteRequest request) {
        // Deletes the device record by id through the application's delete method.
        signChinaumsApplication.delete(request.getId());
        return ResponseUtils.success();
    }

    /**
     * 搜索商户列表数据
     *
     * @param request
     * @param agentId
     * @param managerId
     * @return
     */
    private Response searchMerchantList(SignChinaumsMerchantQueryRequest request, Long agentId, Long managerId) {
        SignChinaumsMerchantCondition condition = new SignChinaumsMerchantCondition();
        // The copy runs before the id setters. agentId and managerId therefore always end up as
        // the values passed in here, even when null, and override any same-named values copied
        // from the request.
        BeanUtils.copyProperties(request,condition);
        // Paging lives in a nested page object, so it is copied separately from the flat fields.
        PageUtils.copyPage(condition, request.getPage());
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        PagingResult pagingResult = signChinaumsMerchantQuery.searchAllForPage(condition);
        return  ResponseUtils.success(pagingResult);
    }

    /**
     * 只能查看本代理商（或本人）的商户，范围与列表查询相同
     *
     * @param merchantId
     * @param agentId
     * @param managerId
     */
    private void checkOwn(Long merchantId, Long agentId, Long managerId) {
        // Ownership is decided entirely by searchOwnMerchant. A null result for the given
        // merchant, agent and manager ids throws, so callers go on only for an owned merchant.
        if (merchantQuery.searchOwnMerchant(merchantId, agentId, managerId) == null) {
            throw new SignChinaumsMerchantNotExistException();
        }
    }

    /**
     * 商户资料录入
     *
     * @param request
     * @param bindingResult
     * @return response
     */
    private Response submitInformation(SignChinaumsMerchantRecordInfoRequest request, BindingResult bindingResult) {
        // step is unboxed by the switch, so a null step throws NullPointerException instead of
        // reaching default.
        Integer step = request.getStep();
        switch (step) {
            case 1:
                // Checks only constraints in the FirstStep group. Likewise step=2 checks only
                // SecondStep constraints, and the other groups' constraints are ignored.
                validator.validate(request, bindingResult, FirstStep.class);
                break;
            case 2:
                validator.validate(request, bindingResult, SecondStep.class);
                break;
            case 3:
                validator.validate(request, bindingResult, ThirdStep.class);
                break;
            default:
                // Any step other than 1, 2 or 3, such as 0 or 4, is rejected before validation or
                // saving.
                return ResponseUtils.error("","操作步骤不存在");
        }
        if (bindingResult.hasErrors()) {
            // Only the first error's default message is returned, and nothing is recorded.
            return ResponseUtils.error("",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        SignChinaumsMerchantRecordInfoCommand command=new SignChinaumsMerchantRecordInfoCommand();
        // Reached only once the step's group has passed. Same-named properties are copied into the
        // command, which recordInfo then stores.
        BeanUtils.copyProperties(request,command);
        signChinaumsApplication.recordInfo(command);
        return ResponseUtils.success();
    }

    /**
     * Reads the logged-in user from the session.user attribute, the same key as SESSION_USER, and
     * returns the user's own id for use as managerId. If the attribute is absent, getId() is
     * called on null and throws NullPointerException.
     */
    protected Long getManagerId(HttpSession session) {
        return ((UserLoginInfoResponse)session.getAttribute("session.user")).getId();
    }

    /**
     * Uses the same session lookup as getManagerId but returns the user's agentId.
     */
    protected Long getAgentId(HttpSession session) {
        return ((UserLoginInfoResponse)session.getAttribute("session.user")).getAgentId();
    }

}
