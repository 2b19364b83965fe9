/*
 * Lists agents for two payment channels, WeChat and Alipay, each behind its own permission code.
 * Both endpoints follow the same path: a no-argument query call, a property copy into IsvResponse
 * objects, and a success response with the list as its data.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.system.ddd.dal.dto.IsvDTO;
import com.brivitra.agent.system.ddd.query.IsvQuery;
import com.brivitra.agent.system.web.response.IsvResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * 代理商列表
 *
 * */
@RestController
@RequestMapping("/isv")
public class IsvController extends BaseController {

    /**
     * Injected through the constructor and final, so it is set as soon as the controller exists.
     */
    private final IsvQuery isvQuery;

    @Autowired
    public IsvController(IsvQuery isvQuery) {
        this.isvQuery = isvQuery;
    }

    /**
     * 微信端代理商列表
     *
     * @return 响应实体
     */
    @Login
    @Permissions("0300")
    @RequestMapping(value = "/listWx", produces = APPLICATION_JSON_VALUE)
    public Response listWx() {

        List<IsvDTO> isvList = isvQuery.searchByWx();
        // Uses the two-argument convertCollection, with no per-item callback.
        List<IsvResponse> respList = BeanUtils.convertCollection(isvList, IsvResponse.class);
        return ResponseUtils.success(respList);

    }

    /**
     * 支付宝Isv列表
     *
     * @return 响应实体
     */
    @Login
    @Permissions("0301")
    @RequestMapping(value = "/listAli", produces = APPLICATION_JSON_VALUE)
    public Response listAli() {

        // Same flow as listWx; only the query method that is called differs.
        List<IsvDTO> isvList = isvQuery.searchByAli();
        List<IsvResponse> respList = BeanUtils.convertCollection(isvList, IsvResponse.class);
        return ResponseUtils.success(respList);

    }

}
