/*
 * Carries a record id and a raw pay-switch integer for an update.
 */
package com.brivitra.agent.product.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WXAppletPaySwitchUpdateCommand {

    private Long id;

    private Integer paySwitch;
}
