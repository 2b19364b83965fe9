/*
 * Lombok @Data class with no fields, so it carries no state.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import lombok.Data;

@Data
public class ContactInfo {
}
