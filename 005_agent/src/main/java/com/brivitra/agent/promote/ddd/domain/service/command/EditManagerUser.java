/*
 * Keyed by a Long id and carrying CreateManagerUser's account fields except password and storeId.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditManagerUser {

    private Long id;

    private String username;

    private Byte merchantEnable;

    private String realname;

    private String mobilePhone;

    private Byte sex;

    private String portrait;

    private Long merchantId;
}
