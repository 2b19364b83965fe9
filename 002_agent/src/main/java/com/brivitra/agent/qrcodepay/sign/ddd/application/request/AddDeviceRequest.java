/*
 * Carries a device code and a laCaraId; the all-args constructor takes them in that order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AddDeviceRequest {
    private String deviceCode;
    private Long laCaraId;
}
