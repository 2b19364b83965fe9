/*
 * Serves the agent-side QR code endpoints under /app/qrcode, all reached by POST and all marked
 * @Login. Each endpoint with a body checks it against its validation constraints and returns only
 * the first error's message as a failure with an empty code. A valid request is copied by property
 * name into a service condition object and handed to QrcodeActivateService. Any result is then
 * mapped into a response type and wrapped in Response. The config endpoint takes no input and
 * builds a URL from the merchant.web.domain property.
 */
package com.brivitra.agent.qrcode.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreUserCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.QrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.QrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.QrcodeActivateService;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeActivateCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeModifyCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeUntiedCondition;
import com.brivitra.agent.qrcode.web.request.ListStoreRequest;
import com.brivitra.agent.qrcode.web.request.ListStoreUserRequest;
import com.brivitra.agent.qrcode.web.request.QrcodeActivateRequest;
import com.brivitra.agent.qrcode.web.request.QrcodeInfoRequest;
import com.brivitra.agent.qrcode.web.request.QrcodeModifyRequest;
import com.brivitra.agent.qrcode.web.request.QrcodeUntiedRequest;
import com.brivitra.agent.qrcode.web.response.ListStore;
import com.brivitra.agent.qrcode.web.response.ListStoreResponse;
import com.brivitra.agent.qrcode.web.response.ListStoreUser;
import com.brivitra.agent.qrcode.web.response.ListStoreUserResponse;
import com.brivitra.agent.qrcode.web.response.QrcodeActivateConfigResponse;
import com.brivitra.agent.qrcode.web.response.QrcodeInfoResponse;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreUser;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/qrcode")
public class QrcodeActivateController {

    private static final Logger log = LoggerFactory.getLogger(QrcodeActivateController.class);

    /**
     * Every endpoint except config delegates its work to this service, and no endpoint holds any
     * state between calls.
     */
    @Autowired
    private QrcodeActivateService qrcodeActivateService;
    
    /**
     * Read only by config, to look up merchant.web.domain at each call rather than once at
     * startup.
     */
    @Autowired
    private Environment environment;

    /**
     * 渠道代理-激活物料
     *
     * @param qrcodeActivateRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/activate", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response activate(@RequestBody @Validated QrcodeActivateRequest qrcodeActivateRequest, BindingResult bindingResult) throws Exception {
        // Because a BindingResult parameter directly follows the @Validated argument, Spring
        // records constraint failures there instead of throwing. Only the first error's default
        // message reaches the caller, so a request breaking two constraints reports just one of
        // them.
        if (bindingResult.hasErrors())
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());

        QrcodeActivateCondition qrcodeActivateCondition = new QrcodeActivateCondition();
        // copyProperties matches properties by name and assignable type. A request field with no
        // matching condition field is skipped without error, so renaming a field on one side and
        // not the other silently drops that value.
        BeanUtils.copyProperties(qrcodeActivateRequest, qrcodeActivateCondition);
        // The service returns nothing here. Success is reported only when it returns normally, and
        // any exception it throws propagates out of this method.
        qrcodeActivateService.activate(qrcodeActivateCondition);
        return new Response(true);
    }

    /**
     * 渠道代理-解绑物料
     *
     * @param qrcodeUntiedRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/untied", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response untied(@RequestBody @Validated QrcodeUntiedRequest qrcodeUntiedRequest, BindingResult bindingResult) throws Exception {
        if (bindingResult.hasErrors())
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());

        QrcodeUntiedCondition qrcodeUntiedCondition = new QrcodeUntiedCondition();
        BeanUtils.copyProperties(qrcodeUntiedRequest, qrcodeUntiedCondition);
        // As with activate, the success response depends only on untied returning without an
        // exception.
        qrcodeActivateService.untied(qrcodeUntiedCondition);
        return new Response(true);
    }

    /**
     * 渠道代理-二维码信息
     *
     * @param qrcodeInfoRequest
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/info", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response info(@RequestBody @Validated QrcodeInfoRequest qrcodeInfoRequest, BindingResult bindingResult) throws Exception {
        if (bindingResult.hasErrors())
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());

        QrcodeInfoCondition qrcodeInfoCondition = new QrcodeInfoCondition();
        BeanUtils.copyProperties(qrcodeInfoRequest, qrcodeInfoCondition);

        // The DTO is copied property by property into the response below. If info returned null,
        // Spring's copyProperties would reject the null source with an IllegalArgumentException
        // instead of producing an empty response.
        QrcodeInfoDTO qrcodeInfo = qrcodeActivateService.info(qrcodeInfoCondition);
        //生成response
        QrcodeInfoResponse qrcodeInfoResponse = new QrcodeInfoResponse();
        // Only DTO properties whose names and types match QrcodeInfoResponse are carried over, and
        // any others are left at their defaults.
        BeanUtils.copyProperties(qrcodeInfo, qrcodeInfoResponse);
        return Response.success(qrcodeInfoResponse);
    }

    /**
     * 渠道代理-更新二维码信息
     *
     * @param qrcodeModifyReqeust
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/modify", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response modify(@RequestBody @Validated QrcodeModifyRequest qrcodeModifyReqeust, BindingResult bindingResult) throws Exception {
        if (bindingResult.hasErrors())
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());

        QrcodeModifyCondition qrcodeModifyCondition = new QrcodeModifyCondition();
        BeanUtils.copyProperties(qrcodeModifyReqeust, qrcodeModifyCondition);
        // Like activate and untied, this returns a bare success flag as long as modify does not
        // throw.
        qrcodeActivateService.modify(qrcodeModifyCondition);
        return new Response(true);
    }

    /**
     * 渠道代理-配置信息
     * @return
     */
    @RequestMapping(value = "/config", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response config() throws Exception {
        QrcodeActivateConfigResponse qrcodeActivateConfigResponse = new QrcodeActivateConfigResponse();
        // The URL is plain string concatenation of the domain, a fixed path and a trailing "id="
        // with no value. If the property is unset, getProperty returns null and the result starts
        // with the literal text "null".
        qrcodeActivateConfigResponse.setQrcodeActivateUrl(environment.getProperty("merchant.web.domain")+"/api/qrcode/activated-commit?id=");
        return Response.success(qrcodeActivateConfigResponse);
    }
    
    /**
     * 渠道代理-门店列表
     * @param listStoreRequest
     * @param bindingResult
     * @return
     */
	@RequestMapping(value = "/store-list",method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response listStore(@RequestBody @Validated ListStoreRequest listStoreRequest,BindingResult bindingResult){
		if(bindingResult.hasErrors()) {
			return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
		}
		
		ListStoreCondition listStoreCondition = new ListStoreCondition();
		BeanUtils.copyProperties(listStoreRequest, listStoreCondition);
		// A null result is treated the same as an empty list by the guard below.
		List<InStore> inStores = qrcodeActivateService.listStore(listStoreCondition);
		ListStoreResponse listStoreResponse = new ListStoreResponse();
		List<ListStore> listStores = new ArrayList<>();
		if(inStores != null) {
			inStores.forEach(inStore -> {
				ListStore listStore = new ListStore();
				// Only the store id and store name are exposed. All other InStore fields stay out
				// of the response.
				listStore.setStoreId(inStore.getId());
				listStore.setStoreName(inStore.getStoreName());
				listStores.add(listStore);
			});
		}
		// storeList is always set, and holds an empty list rather than null when no stores are
		// found.
		listStoreResponse.setStoreList(listStores);
		return Response.success(listStoreResponse);
	
	}
	
	/**
	 * 渠道代理-门店员工列表
	 * @param listStoreUserRequest
	 * @param bindingResult
	 * @return
	 */
	@RequestMapping(value = "/store-user-list",method = RequestMethod.POST)
	@ResponseBody
	@Login
	public Response listStoreUser(@RequestBody @Validated ListStoreUserRequest listStoreUserRequest,BindingResult bindingResult) {
		if(bindingResult.hasErrors()) {
			return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
		}
		
		ListStoreUserCondition listStoreUserCondition = new ListStoreUserCondition();
		BeanUtils.copyProperties(listStoreUserRequest, listStoreUserCondition);
		// As with listStore, a null list from the service yields an empty storeUserList.
		List<InStoreUser> inStoreUsers = qrcodeActivateService.listStoreUser(listStoreUserCondition);
		ListStoreUserResponse listStoreUserResponse = new ListStoreUserResponse();
		List<ListStoreUser> listStoresUser = new ArrayList<>();
		if(inStoreUsers != null) {
			inStoreUsers.forEach(inStoreUser -> {
				ListStoreUser listStoreUser = new ListStoreUser();
				listStoreUser.setStoreUserId(inStoreUser.getId());
				// The displayed user name comes from the real-name field, not from any login name.
				listStoreUser.setStoreUserName(inStoreUser.getRealname());
				listStoresUser.add(listStoreUser);
			});
		}
		// storeUserList is never null, so callers can iterate it without a null check.
		listStoreUserResponse.setStoreUserList(listStoresUser);
		return Response.success(listStoreUserResponse);
		
	
	}
	
}
