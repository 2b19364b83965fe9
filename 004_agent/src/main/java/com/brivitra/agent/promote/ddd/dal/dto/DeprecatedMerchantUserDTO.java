/*
 * Deprecated Lombok @Data bean holding only a nullable merchant user ID.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;

@Data
@Deprecated
public class DeprecatedMerchantUserDTO {

    /***
     * 商户用户id
     */
    private Long merchantUserId;
}
