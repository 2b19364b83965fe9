/*
 * Serves three logged-in JSON endpoints under /extend/bcrm. Two read extended applications through
 * ExtendApplicationQuery, and one triggers a click through ExtendAppApplication. The paged and
 * full listings both turn query DTOs into ExtendApplicationResponse objects. The paged one wraps
 * them with page data through ResponseUtils.successPage, while the full one returns the bare list
 * as data. The click endpoint copies the request into a command, lets the application layer
 * produce a CodeCommand, and copies that into a CodeResponse. The endpoints share no state beyond
 * the two injected collaborators.
 */
package com.brivitra.agent.openapp.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.utils.PageUtils;
import com.brivitra.agent.openapp.ddd.application.ExtendAppApplication;
import com.brivitra.agent.openapp.ddd.application.command.ClickApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.dto.CodeCommand;
import com.brivitra.agent.openapp.ddd.dal.condition.ExtendApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.ExtendApplicationDTO;
import com.brivitra.agent.openapp.ddd.query.ExtendApplicationQuery;
import com.brivitra.agent.openapp.web.request.ClickApplicationRequest;
import com.brivitra.agent.openapp.web.request.ExtendApplicationRequest;
import com.brivitra.agent.openapp.web.response.CodeResponse;
import com.brivitra.agent.openapp.web.response.ExtendApplicationResponse;
import com.brivitra.agent.openapp.web.response.Response;
import com.brivitra.agent.openapp.web.response.ResponseUtils;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value ="/extend/bcrm")
public class ExtendApplicationController extends BaseController {

    @Autowired
    private ExtendApplicationQuery extendApplicationQuery;

    @Autowired
    private ExtendAppApplication extendAppApplication;

    @RequestMapping(value = "/extend-application", produces = "application/json")
    @ResponseBody
    @Login
    public Response extendApplication(HttpServletRequest request,
                                   @Valid ExtendApplicationRequest extendApplicationRequest) throws Exception {
        // The condition carries only the paging values copied from the request; no other filter
        // field is set here.
        ExtendApplicationCondition condition = new ExtendApplicationCondition();
        PageUtils.copyPage(condition, extendApplicationRequest.getPage());
        PagingResult<ExtendApplicationDTO> pagingResult = extendApplicationQuery.queryByPage(condition);
        // The project BeanUtils converts each DTO into an ExtendApplicationResponse, and the
        // per-item callback adds nothing beyond that conversion.
        List<ExtendApplicationResponse> repList = BeanUtils.convertCollection(pagingResult.getItems(), ExtendApplicationResponse.class, (dto, response)->{
        });

        // The request's Page object receives the query total and is returned under data.page,
        // beside the list under the key openApplication, giving data {page, openApplication:
        // [...]}.
        return ResponseUtils.successPage(extendApplicationRequest.getPage(), pagingResult, "openApplication", repList);
    }

    @RequestMapping(value = "/extend-list", produces = "application/json")
    @ResponseBody
    @Login
    public Response extendList(HttpServletRequest request) throws Exception {
        ExtendApplicationCondition applicationCondition = new ExtendApplicationCondition();
        // An empty condition is passed, so this endpoint sets neither a filter nor paging.
        List<ExtendApplicationDTO> extendApplicationDTOS = extendApplicationQuery.queryAllApp(applicationCondition);
        List<ExtendApplicationResponse> extendApplicationResponses = new ArrayList<>();
        extendApplicationDTOS.forEach(extendApplicationDTO -> {
            ExtendApplicationResponse extendApplicationResponse = new ExtendApplicationResponse();
            // Spring's BeanUtils is written fully qualified because the imported project BeanUtils
            // has the same simple name; it copies only properties whose names and types match.
            org.springframework.beans.BeanUtils.copyProperties(extendApplicationDTO, extendApplicationResponse);
            extendApplicationResponses.add(extendApplicationResponse);
        });
        // The list itself becomes data, with no map around it, unlike the paged endpoint.
        return ResponseUtils.success(extendApplicationResponses);
    }

    @RequestMapping(value = "/click-application", produces = "application/json")
    @ResponseBody
    @Login
    public Response clickApplication(HttpServletRequest request, @Valid ClickApplicationRequest clickApplicationRequest) throws Exception {
        ClickApplicationCommand clickApplicationCommand = new ClickApplicationCommand();
        org.springframework.beans.BeanUtils.copyProperties(clickApplicationRequest, clickApplicationCommand);
        // The application layer produces the code result; any of its properties that match
        // CodeResponse, such as a same-named firstUrl, are then copied into the response.
        CodeCommand command = extendAppApplication.sendCodeAndUrl(clickApplicationCommand);
        CodeResponse codeResponse = new CodeResponse();
        org.springframework.beans.BeanUtils.copyProperties(command,codeResponse);
        return ResponseUtils.success(codeResponse);
    }
}
