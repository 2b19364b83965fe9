/*
 * Carries a merchant phone, a password and a manager id together.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserFindPhone {

    private String merchantPhone;

    private String password;

    private Long managerId;
}
