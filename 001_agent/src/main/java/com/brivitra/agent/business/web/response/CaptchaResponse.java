/*
 * Carries a captcha token and its image, both as strings.
 */
package com.brivitra.agent.business.web.response;

import lombok.Data;

@Data
public class CaptchaResponse {

    private String captchaToken;

    private String captchaImage;

}
