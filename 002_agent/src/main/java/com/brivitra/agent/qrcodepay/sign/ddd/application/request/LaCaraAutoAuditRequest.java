/*
 * Holds the entry id for an automatic audit request; Lombok generates the accessors and both
 * constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LaCaraAutoAuditRequest {

    /**
     * 进件id
     */
    private Long laCaraId;
}
