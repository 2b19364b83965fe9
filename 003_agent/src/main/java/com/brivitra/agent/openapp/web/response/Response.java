/*
 * Common JSON envelope with a success flag, an error code, an error message and a data payload.
 * Null fields are left out, so a successful reply built without errors carries no err_code or
 * err_msg. Data may be any object, or a map built up entry by entry through putData.
 */
package com.brivitra.agent.openapp.web.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Response {

    private boolean success;

    /**
     * The getter getErr_code yields the JSON key err_code, matching this field's name.
     */
    private String err_code;

    private String err_msg;

    private Object data;

    /**
     * A new response counts as a failure until success is set.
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

    /**
     * @Description 向Response中放置自定义数据
     * 
     * @param dataName 自定义数据名称
     * @param dataObj 自定义数据
     */
    public void putData(String dataName, Object dataObj) {
        // Any non-map data is discarded and replaced by a new map before the entry is added.
        if (this.data == null || !(this.data instanceof Map)) {
            this.data = new HashMap<String, Object>();
        }
        ((Map) this.data).put(dataName, dataObj);
    }

    /**
     * @param dataName 自定义数据名称
     */
    public Object getData(String dataName) {
        // Returns null when data is absent or is not a map, for example after setData was given a
        // list.
        if (this.data == null || !(this.data instanceof Map)) {
            return null;
        }
        return ((Map) this.data).get(dataName);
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
