package com.brivitra.microservice.riskcontrol.data.captcha.dto;

/** Stand-in for the maker's risk-control library class CaptchaImageDTO: a captcha PNG (Base64) and the token to answer it with. */
public class CaptchaImageDTO {

    private final String imageBase64;
    private final String token;

    public CaptchaImageDTO(String imageBase64, String token) {
        this.imageBase64 = imageBase64;
        this.token = token;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getToken() {
        return token;
    }
}
