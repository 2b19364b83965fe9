/*
 * Holds the same account fields as CreateManagerUser plus a Byte type; Lombok generates accessors
 * and an empty constructor, so fields stay null until set.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateMerchantUser {

    private String password;

    private String username;

    private Long storeId;

    private Long merchantId;

    private Byte type;

    private Byte sex;

    private String mobilePhone;

    private String realname;

    private Byte merchantEnable;

    private String portrait;
}
