/*
 * Lists operation log entries with paging for a logged-in user. The request body becomes an
 * OperationLogCondition, and OperationLogQuery runs the search. The raw paging result is returned
 * as the response data, with no conversion to response beans. This endpoint carries no permission
 * code.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.system.ddd.dal.condition.OperationLogCondition;
import com.brivitra.agent.system.ddd.query.OperationLogQuery;
import com.brivitra.agent.system.web.request.OperationLogQueryRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * 操作日志的相关接口
 **/
@RestController @RequestMapping("/operation")
public class OperationLogController extends BaseController {

    /**
     * 操作日志查询服务
     */
    @Autowired
    private OperationLogQuery query;

    /**
     * 获取所有操作日志信息列表
     *
     * @param request 请求信息
     * @return Response
     */
    @RequestMapping(value = "/serarch-all", produces = APPLICATION_JSON_VALUE)
    @Login
    public Response searchList(@RequestBody OperationLogQueryRequest request) {
        OperationLogCondition operationLogCondition = getCondition(request);
        // PagingResult is used as a raw type, so its item type is not checked at compile time.
        PagingResult pagingResult = query.searchAllapplicationList(operationLogCondition);
        // The paging result itself becomes the data, rather than a converted list.
        return ResponseUtils.success(pagingResult);
    }

    /**
     * Builds the condition in the same two steps as the level condition: copy the request fields,
     * then copy the page info from the request's page object.
     */
    private OperationLogCondition getCondition(OperationLogQueryRequest request) {
        OperationLogCondition condition = new OperationLogCondition();
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }
}
