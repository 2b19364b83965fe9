/*
 * Keyed by a Long id with all of CreateMerchantUser's fields except password; the Byte type, sex
 * and merchantEnable stay null until set.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditMerchantUser {

    private Long id;

    private String username;

    private Long merchantId;

    private Byte merchantEnable;

    private String realname;

    private String mobilePhone;

    private Byte sex;

    private Byte type;

    private String portrait;

    private Long storeId;
}
