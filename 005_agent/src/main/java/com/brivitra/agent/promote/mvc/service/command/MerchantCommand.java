/*
 * Carries a merchant's id and agentId with its name, contact, phone, email, region codes, dis,
 * address and category. MerchantVO has the same eleven fields and adds a NotBlank check on name.
 */
package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantCommand {

    private Long agentId;

    private Long id;

    private String name;

    private String contact;

    private String mobilePhone;

    private String email;

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private String category;
}
