package com.brivitra.commons.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in for the maker's commons library class UnderlineResponse: a Response whose error fields are written as err_code / err_msg. */
public class UnderlineResponse<T> extends Response {

    public UnderlineResponse() {
    }

    public UnderlineResponse(boolean success) {
        super(success);
    }

    @Override
    @JsonProperty("err_code")
    public String getErrCode() {
        return super.getErrCode();
    }

    @Override
    @JsonProperty("err_code")
    public void setErrCode(String errCode) {
        super.setErrCode(errCode);
    }

    @Override
    @JsonProperty("err_msg")
    public String getErrMsg() {
        return super.getErrMsg();
    }

    @Override
    @JsonProperty("err_msg")
    public void setErrMsg(String errMsg) {
        super.setErrMsg(errMsg);
    }
}
