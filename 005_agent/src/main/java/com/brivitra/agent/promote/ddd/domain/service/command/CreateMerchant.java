/*
 * Merchant fields with Lombok accessors; province and city are Integer, payProrata is a BigDecimal
 * so the decimal stays exact, and all fields start null.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateMerchant {

    private Long managerId;

    private String contact;

    private String mobilePhone;

    private String email;

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private String name;

    private String category;

    private BigDecimal payProrata;
}
