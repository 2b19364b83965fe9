/*
 * Builds the Response envelopes used by controllers and, through the camel variants, the platform
 * Response type with its errCode and errMsg setters. Success builders set success to true and then
 * either assign data whole or add one named entry to the data map. successPage also writes the
 * total count into the page and stores it in that map. successCamelPage reuses successPage and
 * copies its four fields across, so both formats carry the same data map.
 */
package com.brivitra.agent.openapp.web.response;

import com.brivitra.agent.base.web.request.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;
import java.util.Objects;

/**
 * @Description: Response 工具
 */
public class ResponseUtils {

    public static Response success() {
        // Calls success(Object) with null, so the data field is left out of the JSON.
        return success((Object)null);
    }

    public static Response success(Object data) {
        Response resp = new Response();
        resp.setSuccess(true);
        resp.setData(data);
        return resp;
    }

    /**
     * A null resp is replaced by a new one. A given resp keeps its fields, and its data becomes a
     * map if it was not one already, which drops any earlier non-map data.
     */
    public static Response success(Response resp, String dataName, Object data) {
        if (resp == null) {
            resp = new Response();
        }
        resp.setSuccess(true);
        resp.putData(dataName, data);
        return resp;
    }

    public static Response success(String dataName, Object data) {
        return success(new Response(),dataName,data);
    }

    public static <T> PageResponse successPage(Page page, PagingResult pagingResult, String dataName, List<T> data) {
        PageResponse resp = new PageResponse();
        // Throws NullPointerException when page is null; otherwise it writes the query total into
        // the caller's Page object, which the response then holds.
        Objects.requireNonNull(page).setTotalCount(pagingResult.getTotal());
        resp.setPage(page);
        resp.setSuccess(true);
        // The list is stored after page, so a dataName of page would replace the paging entry.
        resp.putData(dataName, data);
        return resp;
    }

    public static Response error(String errorCode, String errorMsg) {
        Response resp = new Response();
        resp.setSuccess(false);
        resp.setErr_code(errorCode);
        resp.setErr_msg(errorMsg);
        return resp;
    }

    public static <T> com.brivitra.partner.platform.common.basic.Response successCamelPage(Page page,PagingResult pagingResult,String dataName,List<T> data){
    		    PageResponse response = successPage(page,pagingResult,dataName,data);
            com.brivitra.partner.platform.common.basic.Response camelResponse=new com.brivitra.partner.platform.common.basic.Response();
            camelResponse.setSuccess(response.isSuccess());
            camelResponse.setErrCode(response.getErr_code());
            camelResponse.setErrMsg(response.getErr_msg());
            // The data map from successPage is passed over as is, holding the keys page and
            // dataName.
            camelResponse.setData(response.getData());
            return camelResponse;
    	
    }
    
    public static com.brivitra.partner.platform.common.basic.Response sucessCamel(){
    		return sucessCamel(null);
    }
    
    public static com.brivitra.partner.platform.common.basic.Response sucessCamel(Object data){
    		com.brivitra.partner.platform.common.basic.Response camelResponse=new com.brivitra.partner.platform.common.basic.Response();
        camelResponse.setSuccess(true);
        camelResponse.setData(data);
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
