/*
 * Serves merchant listing and single-merchant lookup under /app/merchant. Each endpoint carries
 * both the login and permission annotations, with its own permission code. Every list endpoint
 * passes the bound query to MerchantQueryService.list with a fixed integer: 0 for list-all, 1 for
 * the two "-its" routes and 2 for the three "-self" routes. Every info endpoint calls
 * MerchantQueryService.info with the path id and hands the result to the inherited
 * isExistsResponse helper.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.promote.mvc.service.MerchantQueryService;
import com.brivitra.agent.promote.mvc.service.condition.MerchantQuery;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/merchant")
public class MerchantQueryController extends BaseController {

    /**
     * Injected by Spring and shared by all twelve handlers, which call nothing else.
     */
    @Autowired
    private MerchantQueryService merchantQueryService;

    @RequestMapping(value = "/list-all", method = RequestMethod.POST)
    @Login
    @Permission(value = "002010")
    public Response list0001(MerchantQuery merchantQuery){
        // The second argument is the only thing that tells the list handlers apart at the service
        // call; no other handler here passes 0.
        return Response.success(merchantQueryService.list(merchantQuery,0));
    }

    @RequestMapping(value = "/list-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002011")
    public Response list0002(MerchantQuery merchantQuery){
        // Passes 2, the same value as list-agent-self and list-sub-agent-self, so these three
        // lists differ only in route and permission code.
        return Response.success(merchantQueryService.list(merchantQuery,2));
    }

    @RequestMapping(value = "/list-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002012")
    public Response list0003(MerchantQuery merchantQuery){
        // Passes 1, which list-sub-agent-its also passes.
        return Response.success(merchantQueryService.list(merchantQuery,1));
    }

    @RequestMapping(value = "/list-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002013")
    public Response list0004(MerchantQuery merchantQuery){
        return Response.success(merchantQueryService.list(merchantQuery,2));
    }

    @RequestMapping(value = "/list-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002014")
    public Response list0005(MerchantQuery merchantQuery){
        return Response.success(merchantQueryService.list(merchantQuery,1));
    }

    @RequestMapping(value = "/list-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002015")
    public Response list0006(MerchantQuery merchantQuery){
        return Response.success(merchantQueryService.list(merchantQuery,2));
    }

    @RequestMapping(value = "/info-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002016")
    public Response info0001(@PathVariable long id){
        // Unlike the list handlers, the result is not wrapped in Response.success here;
        // isExistsResponse builds the reply from whatever info returns.
        return isExistsResponse(merchantQueryService.info(id));
    }

    @RequestMapping(value = "/info-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002017")
    public Response info0002(@PathVariable long id){
        return isExistsResponse(merchantQueryService.info(id));
    }

    @RequestMapping(value = "/info-agent-its/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002018")
    public Response info0003(@PathVariable long id){
        return isExistsResponse(merchantQueryService.info(id));
    }

    @RequestMapping(value = "/info-agent-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002019")
    public Response info0004(@PathVariable long id){
        return isExistsResponse(merchantQueryService.info(id));
    }

    @RequestMapping(value = "/info-sub-agent-its/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002020")
    public Response info0005(@PathVariable long id){
        return isExistsResponse(merchantQueryService.info(id));
    }

    @RequestMapping(value = "/info-sub-agent-self/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002021")
    public Response info0006(@PathVariable long id){
        // Last of six info handlers that make the same call; the service receives only the id,
        // with no scope value.
        return isExistsResponse(merchantQueryService.info(id));
    }
}
