/*
 * Carries merchant input: id, agentId, name, contact data, region codes, dis, address and
 * category.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import com.brivitra.agent.common.validate.CreateProfile;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

@Data
@NoArgsConstructor
public class MerchantVO {

    private Long agentId;

    private Long id;

    /**
     * The check runs only when validation asks for the CreateProfile group. In any other group, a
     * blank or null name passes.
     */
    @NotBlank(message = "商户名称不能为空", groups = CreateProfile.class)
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
