/*
 * Merchant basic profile: contacts, category, status, province and city codes plus dis and
 * address, owning agent and manager with their names, flagId, logo URL, payProrata as BigDecimal,
 * and creation time.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantBasicInfoDTO {

    private Long id;

    private String name;

    private String contact;

    private String mobilePhone;

    private String email;

    private String category;

    private Integer status;

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private Long agentId;

    private String agentName;

    private Long managerId;

    private String managerName;

    private String flagId;

    private String logoUrl;

    private BigDecimal payProrata;

    private Date createTime;
}
