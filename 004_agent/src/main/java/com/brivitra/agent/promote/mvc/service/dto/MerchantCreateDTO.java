/*
 * Mutable holder for a login name, password, merchant id, agent id and merchant number, with
 * Lombok-generated accessors.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantCreateDTO {

    private String username;

    private String password;

    private Long merchantId;

    private Long agentId;

    private String merchantNo;
}
