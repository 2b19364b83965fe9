/*
 * Has no fields, so @Data adds only equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

import lombok.Data;

@Data
public class WxSignMerchantOffRequest {
}
