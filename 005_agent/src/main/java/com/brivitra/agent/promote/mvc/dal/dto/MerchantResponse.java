/*
 * A shorter merchant record than MerchantInfoResponse: it has no email, address, flagId or
 * categoryName, but adds a canDelete string. Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantResponse {

    private Integer city;

    private String dis;

    private String category;

    private Long id;

    private String canDelete;

    private String name;

    private String contact;

    private String mobilePhone;

    private Integer status;

    private Integer province;

    private Long agentId;

    private String agentName;

    private Long managerId;

    private String managerName;

    private Date createTime;
}
