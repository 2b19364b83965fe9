/*
 * Exactly CreateMerchant's fields plus a Long id; province and city are Integer and payProrata is
 * a BigDecimal, so values match field for field between the two.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateMerchant {

    private Long managerId;

    private Long id;

    private String category;

    private String address;

    private Integer city;

    private Integer province;

    private String dis;

    private String name;

    private String contact;

    private String mobilePhone;

    private String email;

    private BigDecimal payProrata;
}
