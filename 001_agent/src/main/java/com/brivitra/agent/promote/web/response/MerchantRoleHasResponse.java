/*
 * Response linking a merchant component and merchant role to a role id.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

@Data
public class MerchantRoleHasResponse {
    private Long merchantComponentId;

    private Long merchantRoleId;

    private Long roleId;

}
