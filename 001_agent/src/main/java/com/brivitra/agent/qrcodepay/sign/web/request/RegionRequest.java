/*
 * Carries one region code as an unvalidated string.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegionRequest {

    private String code;
}
