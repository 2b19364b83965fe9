/*
 * Merchant user account row: its own id, merchant and store user ids, username, a Byte enable
 * flag, openid and creation time.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantUserDTO {

    private Long merchantUserId;

    private Long merchantId;

    private Long storeUserId;

    private String username;

    private Byte enable;

    private String openid;

    private Date createTime;
}
