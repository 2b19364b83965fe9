/*
 * Has the same single-field shape as LaCaraAutoAuditRequest, but is a separate type that carries
 * its own laCaraId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LakCaraAutoAuditRequest {

    /**
     * 进件id
     */
    private Long laCaraId;
}
