package com.brivitra.commons.response;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;

import java.util.List;

/**
 * Stand-in for the maker's commons library class ResponseUtils: builds underline (err_code) and
 * camel-case (errCode) responses. The underline builders return raw types, so callers may take
 * them as Response or as UnderlineResponse / PageResponse of their own data type.
 */
@SuppressWarnings("rawtypes")
public class ResponseUtils {

    public static UnderlineResponse success() {
        return success(null);
    }

    public static UnderlineResponse success(Object data) {
        UnderlineResponse<Object> response = new UnderlineResponse<>(true);
        response.setData(data);
        return response;
    }

    public static UnderlineResponse success(String dataName, Object data) {
        UnderlineResponse<Object> response = new UnderlineResponse<>(true);
        response.putData(dataName, data);
        return response;
    }

    public static UnderlineResponse error(String errCode, String errMsg) {
        UnderlineResponse<Object> response = new UnderlineResponse<>(false);
        response.setErrCode(errCode);
        response.setErrMsg(errMsg);
        return response;
    }

    /** Writes the result's total into page and returns page plus the list under dataName. */
    public static <T> PageResponse successPage(Page page, PagingResult<?> pagingResult, String dataName, List<T> data) {
        if (page == null) {
            page = new Page();
        }
        page.setTotalCount(pagingResult == null ? 0 : pagingResult.getTotal());
        PageResponse<T> response = new PageResponse<>();
        response.setSuccess(true);
        response.setPage(page);
        response.putData(dataName, data);
        return response;
    }

    /** A successful page response with a default empty page and no rows. */
    public static PageResponse successEmptyPage() {
        PageResponse<Object> response = new PageResponse<>();
        response.setSuccess(true);
        response.setPage(new Page());
        return response;
    }

    public static Response successCamel() {
        return successCamel(null);
    }

    public static Response successCamel(Object data) {
        Response response = new Response(true);
        response.setData(data);
        return response;
    }

    public static Response successCamel(String dataName, Object data) {
        Response response = new Response(true);
        response.putData(dataName, data);
        return response;
    }

    public static Response errorCamel(String errCode, String errMsg) {
        Response response = new Response(false);
        response.setErrCode(errCode);
        response.setErrMsg(errMsg);
        return response;
    }

    public static <T> Response successCamelPage(Page page, PagingResult<?> pagingResult, String dataName, List<T> data) {
        PageResponse<T> pageResponse = successPage(page, pagingResult, dataName, data);
        Response response = new Response(true);
        response.setData(pageResponse.getData());
        return response;
    }
}
