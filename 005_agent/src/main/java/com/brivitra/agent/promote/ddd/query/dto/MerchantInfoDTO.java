/*
 * Merchant fields with Lombok accessors; proraraLimit and aliProraraLimit are Double, so they
 * carry binary floating-point rounding, unlike the BigDecimal amounts elsewhere.
 */
package com.brivitra.agent.promote.ddd.query.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantInfoDTO {

    private Long id;

    private String name;

    private String category;

    private Long agentId;

    private Long managerId;

    /**
     * Lombok derives getPAgentId and setPAgentId from this capitalised name.
     */
    private Long PAgentId;

    private Integer status;

    private String address;

    private Long customerServiceId;

    private String subMchId;

    private Double proraraLimit;

    private String flagId;

    private String openid;

    private String cid;

    private String goodsDescription;

    private String appAuthToken;

    private Double aliProraraLimit;

    private String contact;

    private String mobilePhone;

    private String email;

    private Integer province;

    private Integer city;

    private String logoUrl;
}
