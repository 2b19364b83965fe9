package com.brivitra.agent.business.mvc.service.request;

import lombok.Data;

/**
 * CheckCaptchaCodeRequest.
 */
@Data
public class CheckCaptchaCodeRequest {
}
