/*
 * Carries a single string field, sig, with Lombok accessors.
 */
package com.brivitra.agent.business.web.response;

import lombok.Data;

@Data
public class CheckCaptchaResponse {

    private String sig;

}
