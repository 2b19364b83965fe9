/*
 * Holds the code and name for a new merchant role.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AddMerchantRoleCommand {

    private String code;

    private String name;
}
