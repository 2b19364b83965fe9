/*
 * Pairs a role id with an array of component strings.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AllotRoleCommand {

    private String[] componentArray;

    private Long roleId;
}
