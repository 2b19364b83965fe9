/*
 * Holds a captcha token and a code as unvalidated strings.
 */
package com.brivitra.agent.business.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckCaptchaRequest {

    private String captchaToken;
    private String code;
}
