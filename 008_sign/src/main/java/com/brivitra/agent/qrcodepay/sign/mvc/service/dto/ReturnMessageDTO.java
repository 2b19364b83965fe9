/*
 * Extends the reply bean with a nullable Integer time and a return URL, both plain getter/setter
 * properties with no checks on their values.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

public class ReturnMessageDTO extends ReturnMessage {

    private Integer time;

    private String returnUrl;

    public Integer getTime() {
        return time;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
