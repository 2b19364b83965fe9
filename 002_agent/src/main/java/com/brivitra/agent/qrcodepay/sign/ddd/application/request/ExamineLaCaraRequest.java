/*
 * Carries a laCaraId and an mchId string; the all-args constructor takes laCaraId first.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExamineLaCaraRequest {
    private Long    laCaraId;
    private String  mchId;
}
