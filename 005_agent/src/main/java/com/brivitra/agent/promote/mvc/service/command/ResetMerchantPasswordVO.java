/*
 * Pairs a merchant id with the password to set for it.
 */
package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ResetMerchantPasswordVO {

    private Long id;

    private String password;
}
