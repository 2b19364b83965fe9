/*
 * Uniform JSON envelope with a success flag, error code and message, and a data payload that is
 * either a free object or a name-to-value map built up by putData.
 */
package com.brivitra.agent.base.web.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一返回格式
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Response {

    private boolean success;
    private String err_code;
    private String err_msg;
    private Object data;

    /**
     * Defaults to failure, so a response must be marked successful explicitly.
     */
    public Response() {
        this.success = false;
    }

    public Response(boolean success) {
        this.success = success;
    }

    public Response(boolean success, String errCode, String errMsg) {
        this.success = success;
        this.err_code = errCode;
        this.err_msg = errMsg;
    }

    public void putData(String dataName, Object dataObj) {
        // Anything set earlier through setData that is not a map is discarded and replaced by a
        // new map.
        if (data == null || !(data instanceof Map))
            data = new HashMap<String, Object>();
        Map<String, Object> map = (Map<String, Object>) data;
        map.put(dataName, dataObj);
    }

    public Object getData(String dataName) {
        // Returns null both for a missing name and when data is not a map.
        if (data != null && data instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) data;
            return map.get(dataName);
        }
        return null;
    }

	public boolean isSuccess() {
		return success;
	}

	public String getErr_code() {
		return err_code;
	}

	public String getErr_msg() {
		return err_msg;
	}

	public Object getData() {
		return data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErr_code(String err_code) {
		this.err_code = err_code;
	}

	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
