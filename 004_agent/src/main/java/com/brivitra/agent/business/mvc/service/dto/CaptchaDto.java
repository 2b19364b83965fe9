/*
 * Holds a captcha token and its image; Lombok generates the accessors.
 */
package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

@Data
public class CaptchaDto {

    private String captchaToken;
    private String captchaImage;
}
