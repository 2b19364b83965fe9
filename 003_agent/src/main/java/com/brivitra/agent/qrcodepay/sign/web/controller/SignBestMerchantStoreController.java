/*
 * Serves the store create, update, delete, list and detail operations under /app/store. Each
 * operation has five endpoints that differ only in URL and @Permission code, and all five call one
 * private helper, so the shared behaviour lives in those helpers. Create and update run the same
 * validation in executeError, copy the form into a BestpayStoreCommand and pass it to the
 * application service. Delete goes to the application service, while list and detail read through
 * the query service. Every endpoint returns a Response whose success flag, errMsg and data carry
 * the outcome, and the two injected services are the only state the handlers share.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantStoreApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.BestpayStoreCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignBestMerchantStoreQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.SignBestMerchantStoreFormRequest;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.google.common.base.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/store")
public class SignBestMerchantStoreController {

    /**
     * Records the exception and stack trace when creating or updating a store fails, so the client
     * sees a short message while the log holds the cause.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SignBestMerchantStoreController.class);

    /**
     * Performs the writes: store creation, update and deletion.
     */
    @Autowired
    private SignBestMerchantStoreApplication signBestMerchantStoreApplication;
    /**
     * Performs the reads: the paged store list for a merchant and the detail of a single store.
     */
    @Autowired
    private SignBestMerchantStoreQuery signBestMerchantStoreQuery;

    //===============================新建===============================

    /**
     * 全部
     * @param request
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/create-all")
    @Login
    @Permission("019104")
    public Response createStoreAll(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        // The five create endpoints share this body, so the URL, @Login and @Permission
        // annotations are the only things that set them apart.
        return createStore(request, bindingResult);
    }

    /**
     * 代理商自己下级
     * @param request
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/create-agent-its")
    @Login
    @Permission("019105")
    public Response createStoreIts(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return createStore(request, bindingResult);
    }
    /**
     * 代理商自己
     * @param request
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/create-agent-self")
    @Login
    @Permission("019118")
    public Response createStoreAgentSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return createStore(request, bindingResult);
    }

    /**
     * 子代理商 下级
     * @param request
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/create-sub-agent-its")
    @Login
    @Permission("019106")
    public Response createStoreSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return createStore(request, bindingResult);
    }

    /**
     * 子代理商 自己
     * @param request
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/create-sub-agent-self")
    @Login
    @Permission("019119")
    public Response createStoreSubAgentSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return createStore(request, bindingResult);
    }

    /**
     * The Response starts as a failure, so each early return reports failure without further
     * setup. Success is set only after the application service returns normally.
     */
    private Response createStore(SignBestMerchantStoreFormRequest request, BindingResult result) {
        Response response = new Response(false);

        // On a validation failure executeError has already written the message into response, so
        // returning it here ends the request before any command is built.
        if (executeError(request, result, response)) {
            return response;
        }

        BestpayStoreCommand command = new BestpayStoreCommand();
        // Copies each property that has a matching name and compatible type on both objects. A
        // form field with no same-named property on BestpayStoreCommand is silently dropped, so a
        // new form field also needs that property on the command.
        BeanUtils.copyProperties(request, command);

        try {
            // Any exception thrown here, whatever its cause, is caught below and turned into a
            // failed Response instead of an error leaving the controller.
            signBestMerchantStoreApplication.createStore(command);
        } catch (Exception ex) {
            LOGGER.error("创建门店失败", ex);
            // The client always receives this fixed message for a create failure, and the real
            // reason appears only in the log written on the line above.
            response.setErrMsg("请填写正确的GPS地址");
            return response;
        }

        response.setSuccess(true);
        return response;
    }

    //===============================修改===============================
    //全部
    @RequestMapping(value = "/update-all", produces = "application/json")
    @Login
    @Permission("019107")
    public Response updateStoreAll(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    //代理商 自己下级
    @RequestMapping(value = "/update-agent-its", produces = "application/json")
    @Login
    @Permission("019108")
    public Response updateStoreIts(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    //代理商 自己
    @RequestMapping(value = "/update-agent-self", produces = "application/json")
    @Login
    @Permission("019120")
    public Response updateStoreAgentSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    //子代理商 下级
    @RequestMapping(value = "/update-sub-agent-its", produces = "application/json")
    @Login
    @Permission("019109")
    public Response updateStoreSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    //子代理商 自己
    @RequestMapping(value = "/update-sub-agent-self", produces = "application/json")
    @Login
    @Permission("019121")
    public Response updateStoreSubAgentSelf(@RequestBody @Validated SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        return updateStore(request, bindingResult);
    }

    /**
     * Follows the same steps as createStore: start as a failure, validate, copy properties, call
     * the service, then mark success. The only differences are the service method and the error
     * messages.
     */
    private Response updateStore(SignBestMerchantStoreFormRequest request, BindingResult bindingResult) {
        Response response = new Response(false);

        if (executeError(request, bindingResult, response)) {
            return response;
        }

        BestpayStoreCommand command = new BestpayStoreCommand();
        BeanUtils.copyProperties(request, command);

        try {
            signBestMerchantStoreApplication.updateStore(command);
        } catch (Exception e) {
            LOGGER.error("更新门店失败", e);
            // As with create, every exception from updateStore maps to this single message, and
            // the detail goes only to the log.
            response.setErrMsg("更新门店参数错误");
            return response;
        }


        response.setSuccess(true);
        return response;
    }

    /**
     * Returns true when the request must be rejected and fills response.errMsg with the reason.
     * Bean-validation errors are checked first, and the campus rule runs only when they pass.
     */
    private boolean executeError(SignBestMerchantStoreFormRequest request, BindingResult bindingResult, Response response) {
        //数据验证
        if (bindingResult.hasErrors()) {
            // Only the first validation error is reported. For example, if two annotated fields
            // are invalid, the client sees just one default message and must resubmit to learn of
            // the other.
            String message = bindingResult.getAllErrors().get(0).getDefaultMessage();
            response.setErrMsg(message);
            return true;
        }
        // When the campus flag equals 1, a campus name is required. StringUtils.isBlank treats
        // null, "" and whitespace-only strings alike, so a name of "   " is rejected with the same
        // message as a missing one.
        if (request.getYesNoCampus().intValue() == 1 && StringUtils.isBlank(request.getCampusName())) {
            response.setErrMsg("请输入学校地址");
            return true;
        }
        return false;
    }

    //===============================删除===============================
    //全部
    @RequestMapping(value = "/delete-all/{storeId}", produces = "application/json")
    @Login
    @Permission("019110")
    public Response deleteStoreAll(@PathVariable Long storeId) {
        return deleteStore(storeId);
    }

    //代理商 自己下级
    @RequestMapping(value = "/delete-agent-its/{storeId}", produces = "application/json")
    @Login
    @Permission("019111")
    public Response deleteStoreIts(@PathVariable Long storeId) {
        return deleteStore(storeId);
    }

    //代理商 自己
    @RequestMapping(value = "/delete-agent-self/{storeId}", produces = "application/json")
    @Login
    @Permission("019122")
    public Response deleteStoreAgentSelf(@PathVariable Long storeId) {
        return deleteStore(storeId);
    }

    //子代理商 下级
    @RequestMapping(value = "/delete-sub-agent-its/{storeId}", produces = "application/json")
    @Login
    @Permission("019112")
    public Response deleteStoreSelf(@PathVariable Long storeId) {
        return deleteStore(storeId);
    }

    //子代理商 自己
    @RequestMapping(value = "/delete-sub-agent-self/{storeId}", produces = "application/json")
    @Login
    @Permission("019123")
    public Response deleteStoreSubAgentSelf(@PathVariable Long storeId) {
        return deleteStore(storeId);
    }


    /**
     * The Response is marked successful before the delete call, and there is no try/catch. If
     * deleteStore throws, the exception leaves the controller rather than becoming an errMsg, so a
     * normal return always means success.
     */
    private Response deleteStore(@PathVariable Long storeId) {
        Response response = new Response(true);

        signBestMerchantStoreApplication.deleteStore(storeId);

        return response;
    }
    //===============================查询门店列表===============================
    //所有
    @RequestMapping(value = "/search-list-all/{merchantId}")
    @Login
    @Permission("019101")
    public Response searchStoreListAll(@PathVariable Long merchantId,@RequestBody Page page) {
        return searchStoreList(merchantId,page,1);
    }

    //代理商 自己下级
    @RequestMapping(value = "/search-list-agent-its/{merchantId}", produces = "application/json")
    @Login
    @Permission("019102")
    public Response searchStoreListIts(@PathVariable Long merchantId,@RequestBody Page page) {
        return searchStoreList(merchantId,page,2);
    }

    //代理商 自己
    @RequestMapping(value = "/search-list-agent-self/{merchantId}", produces = "application/json")
    @Login
    @Permission("019116")
    public Response searchStoreListAgentSelf(@PathVariable Long merchantId,@RequestBody Page page) {
        return searchStoreList(merchantId,page,3);
    }

    //子代理商 下级
    @RequestMapping(value = "/search-list-sub-agent-its/{merchantId}", produces = "application/json")
    @Login
    @Permission("019103")
    public Response searchStoreListSelf(@PathVariable Long merchantId,@RequestBody Page page) {
        return searchStoreList(merchantId,page,2);
    }

    //子代理商 自己
    @RequestMapping(value = "/search-list-sub-agent-self/{merchantId}", produces = "application/json")
    @Login
    @Permission("019117")
    public Response searchStoreListSubAgentSelf(@PathVariable Long merchantId,@RequestBody Page page) {
        return searchStoreList(merchantId,page,3);
    }

    /**
     * Passes the merchant id and the page to the query service and puts the resulting PagingResult
     * into the Response data, with success set to true.
     */
    private Response searchStoreList(Long merchantId,Page page,Integer scope) {
        Response response = new Response(true);

        // Optional.fromNullable(page).or(new Page()) replaces a missing request body with a
        // default Page, so the query service never receives a null page.
        PagingResult<SignBestMerchantStoreDTO> result = signBestMerchantStoreQuery.searchStoreList(merchantId,Optional.fromNullable(page).or(new Page()));

        response.setData(result);

        return response;
    }

    //===============================查询详情===============================
    //门店详情所有
    @RequestMapping(value = "/search-info-all/{id}", produces = "application/json")
    @Login
    @Permission("019113")
    public Response searchStoreDetailAll(@PathVariable Long id) {
        return searchStoreDetail(id);
    }

    //门店详情代理商 自己下级
    @RequestMapping(value = "/search-info-agent-its/{id}", produces = "application/json")
    @Login
    @Permission("019114")
    public Response searchStoreDetailIts(@PathVariable Long id) {
        return searchStoreDetail(id);
    }

    //门店详情代理商 自己
    @RequestMapping(value = "/search-info-agent-self/{id}", produces = "application/json")
    @Login
    @Permission("019124")
    public Response searchStoreDetailAgentSelf(@PathVariable Long id) {
        return searchStoreDetail(id);
    }

    //门店详情子代理商 下级
    @RequestMapping(value = "/search-info-sub-agent-its/{id}", produces = "application/json")
    @Login
    @Permission("019115")
    public Response searchStoreDetailSelf(@PathVariable Long id) {
        return searchStoreDetail(id);
    }

    //门店详情子代理商 自己
    @RequestMapping(value = "/search-info-sub-agent-self/{id}", produces = "application/json")
    @Login
    @Permission("019125")
    public Response searchStoreDetailSubAgentSelf(@PathVariable Long id) {
        return searchStoreDetail(id);
    }

    /**
     * 查询门店详情
     * @param id
     * @return
     */
    private Response searchStoreDetail(Long id) {
        // The Response is marked successful and carries whatever the query returns as data. If no
        // store matches the id and the query returns null, the client receives success with null
        // data.
        SignBestMerchantStoreDTO storeDTO = signBestMerchantStoreQuery.findBestPayStoreDTODetail(id);
        Response response = new Response(true);
        response.setData(storeDTO);
        return response;
    }

}
