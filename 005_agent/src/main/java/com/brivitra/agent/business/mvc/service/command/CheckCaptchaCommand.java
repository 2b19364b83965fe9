/*
 * Carries a session id, a token and a code string for a captcha check.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * CheckCaptchaCommand.
 */
@Data
public class CheckCaptchaCommand {
    private String sessionId;
    private String token;
    private String code;
}
