/*
 * Holds an audit record id and a status byte as a mutable bean with a no-argument constructor for
 * binding.
 */
package com.brivitra.agent.openapp.ddd.application.command;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class MerchantApplicationCheck {
    /**
     * 审核记录id
     */
    private Long id;
    /**
     * 状态
     */
    private Byte status;


}
