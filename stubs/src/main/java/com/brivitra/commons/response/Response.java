package com.brivitra.commons.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's commons library class Response: success flag, error code/message and data (camel-case JSON names). */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Response {

    private boolean success;
    private String errCode;
    private String errMsg;
    private Object data;

    public Response() {
    }

    public Response(boolean success) {
        this.success = success;
    }

    @SuppressWarnings("unchecked")
    public void putData(String dataName, Object dataObj) {
        if (!(data instanceof Map)) {
            data = new HashMap<String, Object>();
        }
        ((Map<String, Object>) data).put(dataName, dataObj);
    }

    @SuppressWarnings("unchecked")
    public Object getData(String dataName) {
        if (data instanceof Map) {
            return ((Map<String, Object>) data).get(dataName);
        }
        return null;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
