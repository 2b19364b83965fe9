/*
 * Names the merchant to enable by its Long id alone.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EnableMerchantCommand {

    private Long id;
}
