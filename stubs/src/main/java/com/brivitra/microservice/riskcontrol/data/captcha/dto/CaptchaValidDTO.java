package com.brivitra.microservice.riskcontrol.data.captcha.dto;

/** Stand-in for the maker's risk-control library class CaptchaValidDTO: whether an answer was right, and the signature that proves it later. */
public class CaptchaValidDTO {

    private final boolean validSuccess;
    private final String sig;

    public CaptchaValidDTO(boolean validSuccess, String sig) {
        this.validSuccess = validSuccess;
        this.sig = sig;
    }

    public boolean isValidSuccess() {
        return validSuccess;
    }

    public String getSig() {
        return sig;
    }
}
