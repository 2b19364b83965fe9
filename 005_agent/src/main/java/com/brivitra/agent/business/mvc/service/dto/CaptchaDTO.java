/*
 * Holds a token and an image, both as strings.
 */
package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

/**
 * CaptchaDTO.
 */
@Data
public class CaptchaDTO {
    private String token;
    private String image;
}
