/*
 * Links a merchant component to a role by holding merchantRoleId and roleId.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantRoleHasDTO {

    private Long merchantComponentId;

    private Long merchantRoleId;

    private Long roleId;
}
