/*
 * Carries one merchant's details for a response: region codes with the dis and provinceCityDis
 * strings, category and categoryName, contact data, status, owning agent and manager with their
 * names, flagId and creation time. Lombok supplies the accessors and an empty constructor.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantInfoResponse {

    private Integer province;

    private Integer city;

    private String dis;

    private String provinceCityDis;

    private String category;

    private String categoryName;

    private Long id;

    private String name;

    private String contact;

    private String mobilePhone;

    private String email;

    private Integer status;

    private String address;

    private Long agentId;

    private String agentName;

    private Long managerId;

    private String managerName;

    private String flagId;

    private Date createTime;
}
