/*
 * Wraps one login number string; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckLoginNoRequest {
    private String loginNo;
}
