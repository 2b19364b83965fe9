package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

/**
 * 校验验证码结果DTO
 */
@Data
public class CheckCaptchaDTO {
    /** 是否成功 */
    private boolean success;
    /** 风控校验参数 */
    private String sig;
}
