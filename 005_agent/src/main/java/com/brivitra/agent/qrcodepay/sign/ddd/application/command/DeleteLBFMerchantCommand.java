/*
 * Wraps a single record id, filled either by the one-argument constructor or by the setter after
 * the empty constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DeleteLBFMerchantCommand {

    private Long id;

    public DeleteLBFMerchantCommand(Long id) {
        this.id = id;
    }
}
