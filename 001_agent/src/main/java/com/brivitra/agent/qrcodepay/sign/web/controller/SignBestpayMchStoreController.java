/*
 * Exposes JSON endpoints under /best-signed-store for creating, updating, deleting, listing and
 * viewing BestpayStore records, plus a category list. Each public endpoint is a thin entry for one
 * role (agent, manager or system administrator) that hands off to a shared private method, so the
 * role variants differ only in the session ids they pass. Writes flow from the form through
 * executeError, into a BestpayStoreCommand filled by BeanUtils.copyProperties, and on to
 * SignBestMerchantStoreApplication; reads go to SignBestMerchantStoreQuery. Delete and the agent
 * and manager detail views first call checkOwn, which throws BestpayStoreNotExistException unless
 * the store's merchant is found for the caller's agent id and, when a manager id is given, carries
 * that manager id.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantStoreApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.BestpayStoreCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.BestpayStoreNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantStoreQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.BestpayMchStoreQueryreRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignBestMerchantStoreFormRequest;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.google.common.base.Optional;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 翼支付商户门店管理相关
 */
@Controller
@RequestMapping("/best-signed-store")
public class SignBestpayMchStoreController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SignBestpayMchStoreController.class);

    @Autowired
    private SignBestMerchantStoreApplication signBestMerchantStoreApplication;
    @Autowired
    private SignBestMerchantStoreQuery signBestMerchantStoreQuery;
    /**
     * Used only by catagoryList.
     */
    @Autowired
    private CategoryQuery categoryQuery;
    /**
     * Used only by checkOwn, to look up the store's merchant under the caller's agent id.
     */
    @Autowired
    private MerchantQuery merchantQuery;
    /**
     * 代理商代理商
     * 创建翼支付门店
     *
     */
    @RequestMapping(value = "/create-agent")
    @ResponseBody
    @Login
    public Response createStoreIts(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult result) {
        // The agent and manager create endpoints both call createStore with the request alone, so
        // they run the same validation and build the same command.
        return createStore(request, result);
    }

    /**
     * 代理商代理员工
     * 创建翼支付门店
     *
     */
    @RequestMapping(value = "/create-manager")
    @ResponseBody
    @Login
    public Response createStoreSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult result) {
        return createStore(request, result);
    }

    /**
     * 创建翼支付门店
     *
     * @param request
     * @param result
     * @return
     */
    private Response createStore(SignBestMerchantStoreFormRequest request, BindingResult result) {
        // Starts as a failure, so every early return below reports success=false with only errMsg
        // set; success is set to true only after the application call returns normally.
        Response response = new Response(false);

        // 参数错误
        if (executeError(request, result, response)) {
            return response;
        }

        BestpayStoreCommand command = new BestpayStoreCommand();
        // Copies each readable form property to the command property with the same name and a
        // compatible type; a property present on only one side stays unset.
        BeanUtils.copyProperties(request, command);

        // 执行创建门店操作
        try{
            // Any exception from the application layer is logged with its stack trace and replaced
            // by a fixed user message, so the caller never sees the underlying cause.
            signBestMerchantStoreApplication.createStore(command);
        } catch (Exception e){
            log.error("创建门店失败", e);
            response.setErrMsg("请填写正确的信息");
            return response;
        }

        response.setSuccess(true);
        return response;
    }

    /**
     * 代理商代理商
     * 更新翼支付门店
     *
     */
    @RequestMapping(value = "/update-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response updateStoreIts(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    /**
     * 代理商代理员工
     * 更新翼支付门店
     *
     */
    @RequestMapping(value = "/update-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response updateStoreSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    /**
     * 更新翼支付门店
     *
     * @param request
     * @param bindingResult
     * @return
     */
    private Response updateStore(SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        // Follows the same failure-first pattern as createStore and differs only in calling
        // updateStore and in its error text.
        Response response = new Response(false);


        // 参数错误
        if (executeError(request, bindingResult, response)) {
            return response;
        }

        BestpayStoreCommand command = new BestpayStoreCommand();
        BeanUtils.copyProperties(request, command);

        //执行门店更新操作
        try{
            signBestMerchantStoreApplication.updateStore(command);
        } catch (Exception e){
            // The cause is logged here, while the client only gets the fixed message set below.
            log.error("更新门店失败", e);
            response.setErrMsg("更新门店错误");
            return response;
        }

        response.setSuccess(true);
        return response;
    }

    /**
     * 验证参数
     *
     */
    private boolean executeError(SignBestMerchantStoreFormRequest request, BindingResult bindingResult, Response response) {

        // 验证参数
        if (bindingResult.hasErrors()) {
            // Only the first validation error's default message is returned, so when two fields
            // fail the client sees just the first error in the list.
            String message = bindingResult.getAllErrors().get(0).getDefaultMessage();
            response.setErrMsg(message);
            return true;
        }

        // 校园商户需填写学校名称
        if (request.getYesNoCampus().intValue() == 1 && StringUtils.isBlank(request.getCampusName())) {
            response.setErrMsg("请输入学校地址");
            return true;
        }

        return false;
    }

    /**
     * 代理商代理商
     * 删除翼支付商户门店
     *
     */
    @RequestMapping(value = "/delete-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response deleteStoreIts(@RequestBody() Long storeId, HttpSession session) {
        // Agent scope checks ownership against the session agent id and applies no manager filter.
        return deleteStore(storeId, getAgentId(session), null);
    }

    /**
     * 代理商代理员工
     * 删除翼支付商户门店
     *
     */
    @RequestMapping(value = "/delete-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response deleteStoreSelf(@RequestBody() Long storeId, HttpSession session) {
        // Manager scope passes no agent id, so checkOwn relies on the merchant's managerId
        // matching the session manager id.
        return deleteStore(storeId, null, getManagerId(session));
    }

    /**
     * 删除翼支付商户门店，只能删除本代理商（或本人）商户的门店，范围与翼支付签约列表相同
     *
     * @param storeId
     * @param agentId
     * @param managerId
     * @return
     */
    private Response deleteStore(@RequestBody() Long storeId, Long agentId, Long managerId) {
        // Must run before deleteStore. For a missing or non-owned store it throws
        // BestpayStoreNotExistException out of this method, so nothing is deleted.
        checkOwn(storeId, agentId, managerId);
        signBestMerchantStoreApplication.deleteStore(storeId);
        // The success response carries no payload.
        return Response.success(null);
    }

    /**
     * 系统管理员
     * 查询翼支付门店列表
     *
     */
    @RequestMapping(value = "/search-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreListAll(@RequestBody BestpayMchStoreQueryreRequest bestpayMchStoreQueryreRequest) {
        // All three list endpoints forward the request's merchantId, storeName and page unchanged,
        // with scope 2, so their results depend only on the request body.
        return searchStoreList(bestpayMchStoreQueryreRequest.getMerchantId(), bestpayMchStoreQueryreRequest.getStoreName(), bestpayMchStoreQueryreRequest.getPage(), 2);
    }

    /**
     * 代理商代理商
     * 查询翼支付门店列表
     *
     */
    @RequestMapping(value = "/search-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreListIts(@RequestBody BestpayMchStoreQueryreRequest bestpayMchStoreQueryreRequest) {
        return searchStoreList(bestpayMchStoreQueryreRequest.getMerchantId(), bestpayMchStoreQueryreRequest.getStoreName(), bestpayMchStoreQueryreRequest.getPage(), 2);
    }

    /**
     * 代理商代理员工
     * 查询翼支付门店列表
     *
     */
    @RequestMapping(value = "/search-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreListSelf(@RequestBody BestpayMchStoreQueryreRequest bestpayMchStoreQueryreRequest) {
        return searchStoreList(bestpayMchStoreQueryreRequest.getMerchantId(), bestpayMchStoreQueryreRequest.getStoreName(), bestpayMchStoreQueryreRequest.getPage(), 2);
    }

    /**
     * 查询翼支付门店列表
     *
     * @param merchantId
     * @param storeName
     * @param page
     * @param scope
     * @return
     */
    private Response searchStoreList(Long merchantId, String storeName, Page page, Integer scope) {
        // A null page is replaced with a new Page() through Guava's
        // Optional.fromNullable(...).or(...), so a request without paging still gets a paged
        // result using Page's defaults.
        PagingResult<SignBestMerchantStoreDTO> result = signBestMerchantStoreQuery.searchStoreListWithStoreName(merchantId, storeName, Optional.fromNullable(page).or(new Page()));
        return Response.success(result);
    }

    /**
     * 系统管理员
     * 显示翼支付商户门店信息
     *
     */
    @RequestMapping(value = "/info-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreDetailAll(@RequestParam Long id)  {
        // The administrator detail view skips checkOwn and returns any store by id.
        return searchStoreDetail(id);
    }
    /**
     * 代理商代理商
     * 显示翼支付商户门店信息
     *
     */
    @RequestMapping(value = "/info-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreDetailIts(@RequestParam Long id, HttpSession session)  {
        // checkOwn throws before the detail query when the store's merchant is not found under
        // this agent.
        checkOwn(id, getAgentId(session), null);
        return searchStoreDetail(id);
    }
    /**
     * 代理商代理员工
     * 显示翼支付商户门店信息
     *
     */
    @RequestMapping(value = "/info-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response searchStoreDetailSelf(@RequestParam Long id, HttpSession session)  {
        checkOwn(id, null, getManagerId(session));
        return searchStoreDetail(id);
    }

    /**
     * 显示翼支付商户门店信息
     *
     * @param id
     * @return
     */
    private Response searchStoreDetail(Long id) {
        // This is the same lookup checkOwn uses; whatever it returns, including null, is wrapped
        // in a success response.
        SignBestMerchantStoreDTO signBestMerchantStoreDTO = signBestMerchantStoreQuery.findBestPayStoreDTODetail(id);
        return Response.success(signBestMerchantStoreDTO);
    }

    /**
     * 只能查看、删除本代理商（或本人）商户的门店，范围与翼支付签约列表相同
     *
     * @param storeId
     * @param agentId
     * @param managerId
     */
    private void checkOwn(Long storeId, Long agentId, Long managerId) {
        // The store lookup comes first. If it returns null, merchantDTO stays null and the final
        // check throws.
        SignBestMerchantStoreDTO store = signBestMerchantStoreQuery.findBestPayStoreDTODetail(storeId);
        MerchantDTO merchantDTO = null;
        if (store != null) {
            MerchantCondition condition = new MerchantCondition();
            condition.setMerchantId(store.getMerchantId());
            // Limits the merchant search to the store's merchant under the given agent id; on the
            // manager path agentId is null.
            condition.setSubAgentId(agentId);
            merchantDTO = merchantQuery.searchMerchant(condition);
        }
        // && binds tighter than ||, so this throws when no merchant was found, or when a managerId
        // was supplied and differs from the merchant's. For example, managerId=7 against a
        // merchant managerId of 9 throws, while managerId=null skips the manager comparison.
        if (merchantDTO == null || managerId != null && !managerId.equals(merchantDTO.getManagerId())) {
            throw new BestpayStoreNotExistException();
        }
    }

    @RequestMapping(value = "/catagorylist")
    @ResponseBody
    @Login
    public Response catagoryList(@RequestParam Integer type) {
        // Returns every category for the given type as a plain list, with no paging.
        List<CategoryDTO> categoryDTOList = categoryQuery.queryWithFullList(type);
        return Response.success(categoryDTOList);
    }
}
