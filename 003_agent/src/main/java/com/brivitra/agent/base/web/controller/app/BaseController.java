/*
 * Base for app controllers that turns service results into Response objects: a status string
 * becomes success or failure, and a lookup result becomes data or a not-found failure.
 */
package com.brivitra.agent.base.web.controller.app;

import com.brivitra.partner.platform.common.basic.Response;

/**
 * app 接口控制器的基类：把服务返回的结果转换为 Response
 */
public class BaseController extends com.brivitra.agent.base.web.controller.BaseController {

    /**
     * 服务返回 "success" 表示成功，其他文本为失败原因
     */
    protected Response resp(String msg) {
        // Only the exact lowercase text counts as success, so a null msg falls through to the
        // failure branch.
        if ("success".equals(msg)) {
            return new Response(true);
        }
        // The error code is always empty here, so the message text is the only reason the caller
        // sees.
        return Response.failure("", msg);
    }

    /**
     * 查询结果为空时返回"数据不存在"，否则把结果作为 data 返回
     */
    protected Response isExistsResponse(Object data) {
        if (data == null) {
            return Response.failure("", "数据不存在");
        }
        return Response.success(data);
    }
}
