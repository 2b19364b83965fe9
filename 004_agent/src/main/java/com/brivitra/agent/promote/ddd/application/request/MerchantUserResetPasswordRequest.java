/*
 * Groups two user ids with a password string; the Lombok toString and equality include all three
 * fields, the password too.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 重置商户用户（店员）密码
 */
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class MerchantUserResetPasswordRequest {
    private Long merchantUserId;
    private Long storeUserId;
    //密码
    private String password;
}
