/*
 * Merchant user account that includes a password field, a Byte enable flag, openid, a count of
 * username edits, and create and update times.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PrivilegesMerchantUserDTO {

    private Long id;

    private Long merchantId;

    private Long storeUserId;

    private String username;

    private String password;

    private Byte enable;

    private String openid;

    private Integer editUsernameCount;

    private Date createTime;

    private Date updateTime;
}
