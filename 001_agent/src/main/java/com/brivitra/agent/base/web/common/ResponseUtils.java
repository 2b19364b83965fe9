/*
 * Builds success and error results in two shapes. One is this module's Response and PageResponse,
 * with snake-case error fields; the other is the partner platform's Response, with camel-case
 * fields. Success builders set success to true and attach data either as-is or under a name. Error
 * builders set success to false and fill in a code and message. The camel-case paged form is built
 * by making the module's paged response first and copying its fields across.
 */
package com.brivitra.agent.base.web.common;

import com.brivitra.agent.base.web.response.PageResponse;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.commons.request.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ResponseUtils {

    public static Response success() {
        return success(null);
    }

    public static Response success(Object data) {
        Response response = new Response();
        response.setSuccess(true);
        response.setData(data);
        return response;
    }

    /**
     * Passing in an existing response lets a caller add several named entries to one object. A
     * null response starts a new one.
     */
    public static Response success(Response response, String dataName, Object data) {
        if (response == null) {
            response = new Response();
        }

        response.setSuccess(true);
        response.putData(dataName, data);
        return response;
    }

    public static Response success(String dataName, Object data) {
        return success(new Response(), dataName, data);
    }

    /**
     * Writes pagingResult's total into the caller's page object, so the page passed in is changed.
     * A null page makes requireNonNull throw NullPointerException before any response is built.
     */
    public static <T> PageResponse successPage(Page page, PagingResult pagingResult, String dataName, List<T> data) {
        PageResponse pageResponse = new PageResponse();
        Objects.requireNonNull(page).setTotalCount(pagingResult.getTotal());
        pageResponse.setPage(page);
        pageResponse.setSuccess(true);
        pageResponse.putData(dataName, data);
        return pageResponse;
    }

    public static Response error(String errorCode, String errorMsg) {
        Response response = new Response();
        response.setSuccess(false);
        response.setErr_code(errorCode);
        response.setErr_msg(errorMsg);
        return response;
    }

    /**
     * Only the success flag, the two error fields and the data are carried over; the page set on
     * the PageResponse is not.
     */
    public static <T> com.brivitra.partner.platform.common.basic.Response successCamelPage(Page page, PagingResult pagingResult, String dataName, List<T> data) {
        PageResponse pageResponse = successPage(page, pagingResult, dataName, data);
        com.brivitra.partner.platform.common.basic.Response camelResponse = new com.brivitra.partner.platform.common.basic.Response();
        camelResponse.setSuccess(pageResponse.isSuccess());
        camelResponse.setErrCode(pageResponse.getErr_code());
        camelResponse.setErrMsg(pageResponse.getErr_msg());
        camelResponse.setData(pageResponse.getData());
        return camelResponse;
    }

    public static com.brivitra.partner.platform.common.basic.Response sucessCamel() {
        return sucessCamel(null);
    }

    public static com.brivitra.partner.platform.common.basic.Response sucessCamel(Object data) {
        com.brivitra.partner.platform.common.basic.Response camelResponse = new com.brivitra.partner.platform.common.basic.Response();
        camelResponse.setSuccess(true);
        camelResponse.setData(data);
        return camelResponse;
    }

    /**
     * Wraps data in a new single-entry HashMap keyed by dataName. For example, ("list", rows)
     * gives data {list=rows}, and a null dataName gives a map with a null key.
     */
    public static com.brivitra.partner.platform.common.basic.Response successCamel(String dataName, Object data) {
        com.brivitra.partner.platform.common.basic.Response camelResponse = new com.brivitra.partner.platform.common.basic.Response();
        camelResponse.setSuccess(true);
        HashMap<Object, Object> mapData = new HashMap<>();
        mapData.put(dataName, data);
        camelResponse.setData(mapData);
        return camelResponse;
    }

    public static com.brivitra.partner.platform.common.basic.Response errorCamel(String errorCode, String errorMsg) {
        com.brivitra.partner.platform.common.basic.Response camelResponse = new com.brivitra.partner.platform.common.basic.Response();
        camelResponse.setSuccess(false);
        camelResponse.setErrCode(errorCode);
        camelResponse.setErrMsg(errorMsg);
        return camelResponse;
    }

}
