package com.brivitra.partner.platform.common.basic;

/**
 * Stand-in for the maker's partner-platform library class Response: the success flag, error code
 * and message, and the data of an answer.
 */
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

    public static Response success(Object data) {
        Response response = new Response(true);
        response.setData(data);
        return response;
    }

    public static Response failure(String errCode, String errMsg) {
        Response response = new Response(false);
        response.setErrCode(errCode);
        response.setErrMsg(errMsg);
        return response;
    }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
