/*
 * Login data for a store-side user: store, user, merchant and store user ids, username, a Byte
 * enable flag and openid.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserLoginDTO {

    private Long storeId;

    private Long id;

    private Long merchantId;

    private Long storeUserId;

    private String username;

    private Byte enable;

    private String openid;
}
