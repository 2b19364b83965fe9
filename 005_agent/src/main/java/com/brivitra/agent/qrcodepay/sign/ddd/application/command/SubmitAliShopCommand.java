/*
 * Wraps one record id; it can be built empty and set later, or given the id directly.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubmitAliShopCommand {

    private Long id;

    public SubmitAliShopCommand(Long id) {
        this.id = id;
    }
}
